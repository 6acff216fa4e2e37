package adslog

import logging.AppLogger

/** The ads module's logger. */
object AdsLog {

    @JvmField
    val logger = AppLogger("AdsModule", "com.lorrafen.ads")
}
