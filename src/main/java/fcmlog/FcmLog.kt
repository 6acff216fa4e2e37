package fcmlog

import logging.AppLogger

/**
 * The FCM module's logger; FcmTokenFetcher reads it as [log], FcmMessagingService as [logger].
 */
object FcmLog {

    @JvmField
    val log = AppLogger("FcmModule", "com.lorrafen.fcm")

    val logger: AppLogger
        get() = log
}
