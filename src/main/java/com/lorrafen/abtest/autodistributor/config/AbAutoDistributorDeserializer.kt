package com.lorrafen.abtest.autodistributor.config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import distributor.AbAutoDistributorConfig
import java.lang.reflect.Type

class AbAutoDistributorDeserializer : JsonDeserializer<AbAutoDistributorConfig> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AbAutoDistributorConfig {
        // The JSON must be an object, or asJsonObject throws.
        val jsonObject = json.asJsonObject
        // Falls back to 3 when the timeout is absent or not a number
        val timeout = runCatching {
            (jsonObject.get(KEY_TIMEOUT) as? JsonPrimitive)?.asLong
        }.getOrNull() ?: 3L
        // tests must be present and an object, or this throws. Each value is converted by toPlainValue(),
        // keyed by its test name.
        val tests = jsonObject.getAsJsonObject(KEY_TESTS).entrySet()
            .associate { entry -> entry.key to entry.value.toPlainValue() }
        return AbAutoDistributorConfig(timeout, tests)
    }

    internal companion object {
        private const val KEY_TESTS: String = "tests"
        private const val KEY_TIMEOUT: String = "timeout"
    }
}
