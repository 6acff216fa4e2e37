package updatelog

import logging.AppLogger

/**
 * The in-app update module's logger.
 */
object UpdateLoggerHolder {
    @JvmField
    val logger = AppLogger("AppUpdateManager", "com.lorrafen.appupdate")
}
