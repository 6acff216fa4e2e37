/*
 * Wraps each received config string in a JSON object under the key "config" and posts it as an
 * EConfigReceived GameMessage; nothing is posted while MessageBridge has no handler.
 */
package com.lorrafen.config.unity

import com.lorrafen.unity.GameMessage
import com.lorrafen.unity.MessageBridge
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal object ConfigReceivedCollector : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val json = JSONObject(hashMapOf("config" to value))
        val task = GameMessage(2, "EConfigReceived", json.toString())
        MessageBridge.handler?.post(task)
    }
}
