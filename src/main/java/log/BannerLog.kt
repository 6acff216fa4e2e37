package log

import logging.AppLogger

/** The banner load cycle's logger. */
object BannerLog {

    @JvmField
    val log = AppLogger("BannerCycle", "com.lorrafen.ads")

    /** The same logger, under the name some callers read. */
    val logger: AppLogger
        get() = log
}
