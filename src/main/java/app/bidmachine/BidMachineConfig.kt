package app.bidmachine

import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement

import dalvavel.DalvaVelConfig

import network.AdNetworkConfig

/** BidMachine's settings (the config's ads.bidMachine): on or off, and its post-bid interstitials. */
internal data class BidMachineConfig(private val enabled: Boolean, val interstitialConfig: DalvaVelConfig) : AdNetworkConfig {

    override fun getAdNetwork(): AdNetwork = AdNetwork.BidMachine

    override fun isEnabled(): Boolean = enabled

    /** BidMachine serves interstitials only, after the mediator. */
    override fun isPlacementEnabled(placement: AdPlacement, deliveryType: AdDeliveryType): Boolean =
        enabled && placement == AdPlacement.INTERSTITIAL && interstitialConfig.isEnabled

    /** The network's settings, as BidMachineNetworkConfig reads them. */
    fun getNetworkConfig(): AdNetworkConfig = this
}
