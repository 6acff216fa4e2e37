package revenuelog

import logging.AppLogger

/** The ad revenue's logger. */
object ImpressionLogHolder {

    @JvmField
    val logger = AppLogger("Revenue", "com.lorrafen.ads")
}
