package logging

import java.util.logging.Level
import java.util.logging.Logger

/**
 * A named logger of one module; LogController turns it on and off with all the others.
 */
open class AppLogger(name: String, packageName: String) {

    val logger: Logger = LogController.instance.register(Logger.getLogger("$packageName.$name"))

    /** Whether LogController has logging on; callers check it before building a message. */
    val enabled: Boolean
        get() = logger.level != Level.OFF
}
