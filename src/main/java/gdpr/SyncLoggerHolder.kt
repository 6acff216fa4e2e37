package gdpr

import logging.AppLogger

/** The consent sync's logger. */
object SyncLoggerHolder {
    @JvmField
    val instance = AppLogger("Sync", "com.lorrafen.consent")
}
