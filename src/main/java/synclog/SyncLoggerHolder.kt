package synclog

import logging.AppLogger

/**
 * The logger of the consent engine (its steps, region and sync).
 */
object SyncLoggerHolder {

    @JvmField
    val log = AppLogger("ConsentManager", "com.lorrafen.consent")

    /** The same logger, under the name some callers read. */
    val logger: AppLogger
        get() = log

    /** The same logger, under the name the consent screens read. */
    val appLogger: AppLogger
        get() = log

    @JvmField
    val instance = log

    @JvmField
    val LOGGER = log
}
