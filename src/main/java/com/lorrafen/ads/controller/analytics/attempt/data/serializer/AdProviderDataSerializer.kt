/*
 * Gson serializer that reduces an AdProviderData to a JSON object holding only its provider.
 */
package com.lorrafen.ads.controller.analytics.attempt.data.serializer

import attempt.AdProviderData
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Writes an [AdProviderData] as a JSON object of its provider. */
class AdProviderDataSerializer : JsonSerializer<AdProviderData> {

    /**
     * The type and context go unused, and each call builds a fresh object, so no JSON is shared
     * between calls.
     */
    override fun serialize(src: AdProviderData, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply { addProperty("provider", src.provider) }
}
