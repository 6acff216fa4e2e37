/*
 * Gets the current Firebase messaging token once Firebase is ready and hands it to the token
 * handler. If the token cannot be fetched, the failure is only logged at SEVERE and the handler is
 * never called.
 */
package app.messaging

import com.lorrafen.fcm.FcmManager
import com.google.firebase.messaging.FirebaseMessaging
import fcmlog.FcmLog
import java.util.logging.Level
import io.reactivex.functions.Action

internal class FcmTokenFetcher(
    val tokenHandler: FcmManager
) : Action {

    override fun run() {
        val log = FcmLog.log
        if (log.enabled) {
            log.logger.log(Level.FINE, "Firebase initialized: start token observing")
        }
        // Both listeners fire asynchronously, after run() has already returned.
        FirebaseMessaging.getInstance()
            .token
            .addOnFailureListener { error ->
                val failureLog = FcmLog.log
                if (failureLog.enabled) {
                    failureLog.logger.log(Level.SEVERE, "Can not fetch FCM token", error)
                }
            }
            .addOnSuccessListener { token ->
                tokenHandler.setPushToken(token)
            }
    }

}
