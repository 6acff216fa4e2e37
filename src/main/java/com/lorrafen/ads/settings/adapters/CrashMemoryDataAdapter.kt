/*
 * Gson serializer that writes a CrashMemoryData's available and total byte counts as two
 * properties of a new JSON object.
 */
package com.lorrafen.ads.settings.adapters

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import crashdata.CrashMemoryData
import java.lang.reflect.Type

/** Writes a [CrashMemoryData] as a JSON object of its two byte counts. */
class CrashMemoryDataAdapter : JsonSerializer<CrashMemoryData> {

    override fun serialize(src: CrashMemoryData, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            // The keys drop the Bytes suffix of the fields, so readers of the JSON see available
            // and total.
            addProperty("available", src.availableBytes)
            addProperty("total", src.totalBytes)
        }
}
