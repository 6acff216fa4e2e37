package logging

import java.util.logging.Level
import java.util.logging.Logger

/**
 * A named logger of one module; LogController turns it on and off with all the others.
 */
open class AppLogger(name: String, packageName: String) {

    val logger: Logger = LogController.instance.register(Logger.getLogger("$packageName.$name"))

    /** The same logger, under the name some callers read. */
    val delegate: Logger
        get() = logger

    /** The same logger, under the name some callers read. */
    val javaLogger: Logger
        get() = logger

    /** Whether LogController has logging on; callers check it before building a message. */
    val isEnabled: Boolean
        get() = logger.level != Level.OFF

    /** The same, under the name some callers read. */
    val enabled: Boolean
        get() = isEnabled

    /** Logs at INFO; the message is built only when logs are on. */
    inline fun info(message: () -> String) {
        if (isEnabled) logger.log(Level.INFO, message())
    }
}
