package inneractivelog

import logging.AppLogger

/** The Fyber post-bid banner's logger. */
object InneractiveLog {

    @JvmField
    val log = AppLogger("InneractiveBanner", "com.lorrafen.ads")
}
