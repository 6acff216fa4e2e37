package adslog

import logging.AppLogger

/** The ads module's logger. */
object AdsLog {

    @JvmField
    val logger = AppLogger("AdsModule", "com.lorrafen.ads")

    /** The same logger, under the name the consent sync's log handler reads. */
    val instance: AppLogger
        get() = logger
}
