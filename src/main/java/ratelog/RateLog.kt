package ratelog

import logging.AppLogger

/**
 * The rate module's logger. Its callers read it as RateLog.log or, imported under that name, as
 * RateLogs.
 */
object RateLog {

    @JvmField
    val log = AppLogger("RateModule", "com.lorrafen.rate")
}
