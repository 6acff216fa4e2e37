package analytics.ets.log

import logging.AppLogger

/** The event server module's logger. */
object EtsLog {
    @JvmField
    val log = AppLogger("Ets", "com.lorrafen.analytics")

    val logger: AppLogger
        get() = log
}
