/*
 * Gson serializer that writes a ControllerAttemptData as a flat JSON object with two properties,
 * controller and attempt, built anew on each call.
 */
package com.lorrafen.ads.controller.analytics.attempt.data.serializer

import ads.attempt.ControllerAttemptData
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Writes a [ControllerAttemptData] as a JSON object of its controller and attempt number. */
class ControllerAttemptDataSerializer : JsonSerializer<ControllerAttemptData> {

    /**
     * The context is unused, so neither value is handed on to other registered serializers.
     */
    override fun serialize(src: ControllerAttemptData, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty("controller", src.controller)
            addProperty("attempt", src.attempt)
        }
}
