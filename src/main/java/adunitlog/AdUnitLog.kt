package adunitlog

import logging.AppLogger

/** The ad units' logger ("[AdUnitController]" lines). */
object AdUnitLog {
    @JvmField
    val logger = AppLogger("AdUnit", "com.lorrafen.ads")
}
