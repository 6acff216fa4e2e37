package consent.log

import java.util.logging.Level

import logging.AppLogger

/**
 * The logger of the consent module's providers (LAT); the message is built only when logs are on.
 */
object ConsentLog : AppLogger("Consent", "com.lorrafen.consent") {

    /** The same logger, under the name some callers read. */
    val log: ConsentLog
        get() = this

    val instance: ConsentLog
        get() = this

    inline fun fine(message: () -> String) {
        if (isEnabled) {
            logger.log(Level.FINE, message())
        }
    }

    inline fun config(message: () -> String) {
        if (isEnabled) {
            logger.log(Level.CONFIG, message())
        }
    }
}
