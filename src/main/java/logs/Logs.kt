package logs

import logging.AppLogger

/** The loggers of the ads' placements. */
object Logs {

    @JvmField
    val interstitial = AppLogger("Interstitial", "com.lorrafen.ads")
}
