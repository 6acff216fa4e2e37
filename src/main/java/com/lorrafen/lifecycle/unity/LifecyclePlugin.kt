/*
 * Bridges lifecycle tracking to the game side. LifecycleInit launches two flows on the IO scope
 * plus BackgroundDispatcher's context, turning application-state and session-state changes into
 * JSON GameMessages posted to MessageBridge.handler. Messages are dropped while no handler is set.
 * After an error is logged at SEVERE, its stream completes and sends no later changes. Each call
 * to LifecycleInit starts another pair of collectors.
 */
package com.lorrafen.lifecycle.unity

import com.lorrafen.unity.GameMessage
import com.lorrafen.unity.BackgroundDispatcher
import com.lorrafen.unity.MessageBridge
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import lifecycleapi.AnalyticsHub
import lifecycleapi.LifecycleManager
import app.lifecycle.LifecycleModule as LifecycleLog
import org.json.JSONObject
import app.coroutines2.CoroutineScopes
import java.util.logging.Level

object LifecyclePlugin {

    private val lifecycleManager: LifecycleManager = AnalyticsHub.get()

    @JvmStatic
    fun GetCurrentSessionId(): Int {
        return lifecycleManager.sessionTracker().session.id
    }

    @JvmStatic
    fun LifecycleInit() {
        val scope = CoroutineScopes.ioScope + BackgroundDispatcher.context

        // 100 is the background state of the application
        lifecycleManager.applicationTracker().isBackground(false).map {
            // Any value other than 100 is reported as foreground; for example, 100 is posted as
            // {"state":"background"}.
            if (it == 100) {
                "background"
            } else {
                "foreground"
            }
        }.onEach {
            val json = JSONObject(hashMapOf("state" to it))
            val msg = GameMessage(2, "ELApplicationStateChanged", json.toString())
            MessageBridge.handler?.post(msg)
        }.catch {
            val log = LifecycleLog.LIFECYCLE_MODULE
            if (log.isEnabled) {
                log.logger.log(Level.SEVERE, "Error received in stream ELApplicationStateChanged", it)
            }
        }.launchIn(scope)

        // Each emission only acts as a trigger: the session is read again from the tracker, so the
        // id and state sent are those current when map runs.
        lifecycleManager.sessionTracker().sessionStateFlow().map {
            lifecycleManager.sessionTracker().session
        }.onEach {
            // Codes 101 to 104 get names, and 104 is the code SessionService passes on a forced
            // stop; any other code is sent as "UNKNOWN".
            val sessionState = when (it.state) {
                101 -> {
                    "started"
                }
                102 -> {
                    "may_stop"
                }
                103 -> {
                    "merged"
                }
                104 -> {
                    "stopped"
                }
                else -> {
                    "UNKNOWN"
                }
            }

            // For example, id 7 in state 102 is posted as {"id":7,"state":"may_stop"}, with key
            // order not fixed.
            val map = hashMapOf(
                "id" to it.id,
                "state" to sessionState
            )

            val json = JSONObject(map)
            val msg = GameMessage(2, "ELSessionStateChanged", json.toString())
            MessageBridge.handler?.post(msg)
        }.catch {
            val log = LifecycleLog.LIFECYCLE_MODULE
            if (log.isEnabled) {
                log.logger.log(Level.SEVERE, "Error received in stream ELSessionStateChanged", it)
            }
        }.launchIn(scope)
    }
}
