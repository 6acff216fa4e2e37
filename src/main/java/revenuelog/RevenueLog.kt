package revenuelog

import logging.AppLogger

/** The logger of the ads' impression revenue. */
object RevenueLog {

    @JvmField
    val logger = AppLogger("Revenue", "com.lorrafen.ads")
}
