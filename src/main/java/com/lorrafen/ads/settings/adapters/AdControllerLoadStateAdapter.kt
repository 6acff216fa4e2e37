/*
 * Gson serializer that writes an AdControllerLoadState as a flat JSON object of two properties,
 * controller and state, built anew on each call.
 */
package com.lorrafen.ads.settings.adapters

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import loadstate.AdControllerLoadState
import java.lang.reflect.Type

/** Writes an [AdControllerLoadState] as a JSON object of its controller and state. */
class AdControllerLoadStateAdapter : JsonSerializer<AdControllerLoadState> {

    /**
     * The type and context go unused; nothing else of the state is written.
     */
    override fun serialize(src: AdControllerLoadState, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty("controller", src.controller)
            addProperty("state", src.state)
        }
}
