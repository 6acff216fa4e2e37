package app.config2

import android.content.Context

import androidx.core.util.Supplier

import app.coroutines.AppScope

import com.google.gson.GsonBuilder
import com.lorrafen.abtest.autodistributor.config.AbAutoDistributorDeserializer
import com.lorrafen.config.utils.InvalidTypeParserFactory

import distributor.AbAutoDistributorConfig

/**
 * Holds the config module, which ModuleStarter creates at launch.
 */
internal class Services private constructor() {

    companion object {

        @Volatile
        private var service: ConfigService? = null

        /**
         * Creates the config module and starts it: the bundled default config, then a sync.
         */
        fun init(context: Context) {
            // The config Gson of app.di.ServiceProvider(2), less its cross-promo CampaignAdapter:
            // that file comes into the build with the ads and analytics types of its other kinds.
            // The ab-test section's deserializer comes first, so that its errors are caught too.
            val gson = GsonBuilder()
                .registerTypeAdapter(AbAutoDistributorConfig::class.java, AbAutoDistributorDeserializer())
                .registerTypeAdapterFactory(InvalidTypeParserFactory())
                .create()
            service = ConfigServiceImpl(DefaultConfigLoader(context), gson, AppScope.scope).also { it.start() }
        }

        /** The config module, taken when it is asked for (ConsentSupplier kind 0). */
        @JvmField
        val lazyProvider = Supplier<ConfigService> { get() }

        @JvmStatic
        fun get(): ConfigService = checkNotNull(service) { "The config module is not started" }
    }
}
