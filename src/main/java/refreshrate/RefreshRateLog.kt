package refreshrate

import logging.AppLogger

/** The display refresh rate's logger. */
object RefreshRateLog {

    @JvmField
    val log = AppLogger("RefreshRate", "com.lorrafen.ads")
}
