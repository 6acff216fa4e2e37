package inneractiveconfig

import adconfig.BiddingConfig

import com.lorrafen.ads.AdNetwork

/** DigitalTurbine Fyber's settings from the ads config: its post-bid ([dalvaVel]) banner spot. */
class InneractiveConfig(placements: DalvaVel) {

    private val dalvaVel = placements

    val network: AdNetwork
        get() = AdNetwork.Inneractive

    fun dalvaVel(): DalvaVel = dalvaVel

    class DalvaVel(private val banner: BiddingConfig) {

        fun banner(): BiddingConfig = banner
    }
}
