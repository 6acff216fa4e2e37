/*
 * Builds one of four objects on demand, chosen by the type fixed at construction: a Gson that
 * serializes AdProviderData, a ServiceComponent, a Gson with an extra adapter factory and a
 * Campaign adapter, or a main-looper Handler. Each invoke creates a new instance.
 */
package app.di

import android.os.Handler
import android.os.Looper
import attempt.AdProviderData
import model.Campaign
import com.lorrafen.ads.controller.analytics.attempt.data.serializer.AdProviderDataSerializer
import com.lorrafen.config.utils.InvalidTypeParserFactory
import com.lorrafen.lanvitec.config.CampaignAdapter
import com.google.gson.GsonBuilder
import events.EventsModule
import service.ServiceComponent

class ServiceProvider(val type: Int) : () -> Any {
    override fun invoke(): Any = when(type) {
        0-> {
            GsonBuilder()
                .registerTypeAdapter(AdProviderData::class.java, AdProviderDataSerializer())
                .create()
        }
        1 -> {
            // Touches EventsModule before the component is created
            EventsModule
            ServiceComponent()
        }
        2 -> {
            GsonBuilder()
                .registerTypeAdapterFactory(InvalidTypeParserFactory())
                .registerTypeAdapter(Campaign::class.java, CampaignAdapter())
                .create()
        }
        else -> {
            // Any type other than 0, 1 or 2 lands here, so an unknown or negative type yields a
            // Handler instead of failing.
            Handler(Looper.getMainLooper())
        }
    }
}
