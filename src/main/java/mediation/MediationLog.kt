package mediation

import logging.AppLogger

/** The AppLovin post-bid banner's logger. */
object MediationLog {

    @JvmField
    val instance = AppLogger("ApplovinBanner", "com.lorrafen.ads")
}
