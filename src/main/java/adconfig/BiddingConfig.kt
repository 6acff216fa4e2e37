package adconfig

/** A network's ad unit for a placement ([adUnitId]) and whether it is on. */
interface BiddingConfig {

    val adUnitId: String

    val isEnabled: Boolean
}
