package com.lorrafen.lanvitec.config

import com.google.gson.Gson

/**
 * Reads a module's own part of the raw config JSON, with the config Gson.
 */
fun interface ConfigDeserializer {

    fun deserialize(gson: Gson, json: String): Any?
}
