/*
 * Posts an EConfigUpdated GameMessage carrying an empty JSON object each time the update flow
 * emits; the message is dropped when MessageBridge has no handler.
 */
package com.lorrafen.config.unity

import com.lorrafen.unity.GameMessage
import com.lorrafen.unity.MessageBridge
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal object ConfigUpdatedCollector : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        val json = JSONObject(HashMap<String, String>())
        val task = GameMessage(2, "EConfigUpdated", json.toString())
        MessageBridge.handler?.post(task)
    }
}
