package com.lorrafen.unity

import logging.AppLogger

import org.json.JSONException
import org.json.JSONObject

/**
 * The JSON parameters of a call from the game; a missing or unparsable string gives no parameters.
 */
class JsonParams private constructor(val json: JSONObject) {

    fun has(key: String): Boolean = json.has(key)

    companion object : AppLogger("JsonParams", "com.lorrafen.unity") {

        @JvmStatic
        fun parse(params: String?, errorMessage: String): JsonParams {
            return try {
                JsonParams(JSONObject(params ?: "{}"))
            } catch (e: JSONException) {
                logger.warning("$errorMessage: ${e.message}")
                JsonParams(JSONObject())
            }
        }
    }
}
