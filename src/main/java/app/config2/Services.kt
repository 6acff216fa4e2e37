package app.config2

import android.content.Context

import androidx.core.util.Supplier

import app.coroutines.AppScope

import app.di.ServiceProvider

import com.google.gson.Gson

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
            // The config Gson: app.di.ServiceProvider's kind 2. The ab-test section's deserializer
            // is named on its class (@JsonAdapter), so that the parser factory catches its errors too.
            val gson = ServiceProvider(2)() as Gson
            service = ConfigServiceImpl(DefaultConfigLoader(context), gson, AppScope.scope).also { it.start() }
        }

        /** The config module, taken when it is asked for (ConsentSupplier kind 0). */
        @JvmField
        val lazyProvider = Supplier<ConfigService> { get() }

        @JvmStatic
        fun get(): ConfigService = checkNotNull(service) { "The config module is not started" }
    }
}
