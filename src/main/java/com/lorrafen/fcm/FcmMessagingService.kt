/*
 * Receives refreshed FCM registration tokens from Firebase, logs each one at INFO when the FCM
 * logger is enabled, and stores it in the shared FcmManager's token store.
 */
package com.lorrafen.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import fcmlog.FcmLog
import java.util.logging.Level

/**
 * Firebase messaging service.
 */
internal open class FcmMessagingService : FirebaseMessagingService() {

    final override fun onNewToken(token: String) {
        val fcmManager = FcmManager.instance(applicationContext)
        val log = FcmLog.logger
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "Token refreshed: $token")
        }
        fcmManager.tokenStore.fcmToken.set(token)
    }
}
