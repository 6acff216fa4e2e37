package anrlog

import java.util.logging.Level

import logging.AppLogger

/** The logger of the ANR watchers; the message is built only when logs are on. */
object AnrLog {

    @JvmField
    val logger = AppLogger("Anr", "com.lorrafen.stability")

    inline fun severe(message: () -> String) {
        if (logger.enabled) {
            logger.logger.log(Level.SEVERE, message())
        }
    }
}
