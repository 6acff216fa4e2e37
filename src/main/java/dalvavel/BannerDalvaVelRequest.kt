package dalvavel

/** A post-bid banner request: the game's placement it is for. */
data class BannerDalvaVelRequest(val externalPlacement: String) {

    /** The same, as the Fyber adapter reads it. */
    val adUnitInfo: String
        get() = externalPlacement
}

typealias DalvaVelAdUnit = BannerDalvaVelRequest
