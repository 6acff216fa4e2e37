package timerlog

import logging.AppLogger

/** The banner refresh timer's logger. */
object TimerLoggerHolder {

    @JvmField
    val logger = AppLogger("RefreshTimer", "com.lorrafen.ads")
}
