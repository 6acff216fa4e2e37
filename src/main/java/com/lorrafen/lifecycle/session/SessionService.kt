/*
 * Ends the active session when the app's task is removed from recents, unless the session's
 * active-state stream currently holds a value. The service returns no binder and asks not to be
 * restarted after being killed.
 */
package com.lorrafen.lifecycle.session

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.util.logging.Level
import lifecycleapi.AnalyticsHub
import app.lifecycle.LifecycleModule as LifecycleLog
import sessions.ActiveSession

/**
 * Service used to detect when app is force closed (from recents)
 * to properly close session.
 */
internal class SessionService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        val hub = AnalyticsHub.get()
        // The session is only stopped when the hub's session is an ActiveSession; any other
        // implementation is left untouched.
        val sessionManager = hub.session() as? ActiveSession

        if (sessionManager != null) {
            if (sessionManager.isActiveStream.getValue() != null) {
                val log = LifecycleLog.LIFECYCLE_MODULE
                if (log.isEnabled) {
                    log.logger.log(Level.FINE, "[Session] Force stop skipped, app is active")
                }
            } else {
                val log = LifecycleLog.LIFECYCLE_MODULE
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "[Session] Force stop")
                }
                // Messages queued under PENDING_STOP are dropped first, so none of them is handled
                // after the forced stop.
                sessionManager.handler.removeMessages(PENDING_STOP)
                // 104: forced stop of the session
                sessionManager.stopSession(104)
            }
        }
    }

    companion object {
        private const val PENDING_STOP = 100500
    }
}
