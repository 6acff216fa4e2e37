package analytics.ets.storage

import analytics.ets.sending.EtsApi

import android.os.Bundle

import app.device2.AdDeviceInfo

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonSerializer

import identification.SyncApi

import java.util.concurrent.atomic.AtomicBoolean

import logging.AppLogger

/**
 * The event server module's store: the events ([repository]), how their params are written
 * ([serializer]), and what sends them ([client]). Nothing is sent while [sendingEnabled] is false
 * (the user's consent for the event server).
 */
class EventStorage(val repository: EventRepository, val client: Client, val logger: AppLogger) {

    val serializer = Serializer

    val sendingEnabled = AtomicBoolean(false)

    /** The device's ids and info that each request carries, and the server's API. */
    class Client(val identification: SyncApi, val deviceInfo: AdDeviceInfo, val api: EtsApi)

    object Serializer {
        /** Writes a Bundle as a JSON object of its values. */
        val gson: Gson = GsonBuilder()
            .registerTypeHierarchyAdapter(Bundle::class.java, JsonSerializer<Bundle> { bundle, _, context ->
                @Suppress("DEPRECATION")
                JsonObject().apply { bundle.keySet().sorted().forEach { add(it, context.serialize(bundle.get(it))) } }
            })
            .create()
    }
}
