package configlog

import logging.AppLogger

/**
 * The config module's logger. Its callers read it as [log] or as [logger].
 */
object ConfigLog {

    @JvmField
    val log = AppLogger("ConfigModule", "com.lorrafen.config")

    val logger: AppLogger
        get() = log
}
