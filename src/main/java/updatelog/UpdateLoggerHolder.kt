package updatelog

import java.util.logging.Level
import java.util.logging.Logger

import logging.AppLogger

/**
 * The in-app update module's logger.
 */
object UpdateLoggerHolder {
    @JvmField
    val logger = UpdateLogger()
}

/** Logs to [delegate] while LogController has logging on. */
class UpdateLogger : AppLogger("AppUpdateManager", "com.lorrafen.appupdate") {

    val delegate: Logger
        get() = logger

    val isEnabled: Boolean
        get() = logger.level != Level.OFF
}
