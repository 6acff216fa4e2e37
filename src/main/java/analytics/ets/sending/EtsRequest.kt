package analytics.ets.sending

import analytics.ets.entity.EventEntity

import app.device2.AdDeviceInfo

import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * What the event server is sent: the device's Adjust id and info, and the events, at [path] on
 * the server: one immediate event, or a batch of stored ones.
 */
sealed class EtsRequest(val path: String, val adid: String, val deviceInfo: AdDeviceInfo, val events: List<EventEntity>) {

    class ImmediateEvent(adid: String, deviceInfo: AdDeviceInfo, event: EventEntity) :
        EtsRequest("events/immediate", adid, deviceInfo, listOf(event))

    class Batch(adid: String, deviceInfo: AdDeviceInfo, events: List<EventEntity>) :
        EtsRequest("events/batch", adid, deviceInfo, events)

    /** `{"adid":..,"device":{..},"events":[{"name":..,"params":{..},"timestamp":..}]}` */
    fun toJson(): String = Gson().toJson(
        mapOf(
            "adid" to adid,
            "device" to with(deviceInfo) {
                mapOf(
                    "bundleId" to bundleId, "appVersion" to appVersion, "platform" to platform, "osVersion" to osVersion,
                    "manufacturer" to manufacturer, "model" to model, "sdkVersion" to sdkVersion
                )
            },
            "events" to events.map {
                mapOf("name" to it.name, "params" to JsonParser.parseString(it.params), "timestamp" to it.timestamp)
            }
        )
    )
}
