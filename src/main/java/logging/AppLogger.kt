package logging

import java.util.logging.Level
import java.util.logging.Logger

/**
 * A named logger of one module; LogController turns it on and off with all the others.
 */
open class AppLogger(name: String, packageName: String) {

    val logger: Logger = LogController.instance.register(Logger.getLogger("$packageName.$name"))

    /** The same logger, under the name some callers read. */
    val javaLogger: Logger
        get() = logger

    /** Whether LogController has the logs on; callers read it as [enabled] or [isEnabled]. */
    val enabled: Boolean
        get() = logger.level != Level.OFF

    val isEnabled: Boolean
        get() = enabled
}
