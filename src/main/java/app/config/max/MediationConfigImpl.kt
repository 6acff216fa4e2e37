/*
 * Supplies default MediationSettings. The mediator slot is a NoOpMediatorConfig, both bidding
 * slots are DefaultBiddingConfig instances, and the network sets and extra params are empty.
 * isEnabled, isInterstitialEnabled and isRewardedEnabled are fixed to false. getAdNetwork and
 * getNetworkSettings come from AdNetworkSettings.Defaults. Each config object is created once,
 * when the instance is built.
 */
package app.config.max

import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdNetworkSettings
import com.lorrafen.ads.AdPlacement

/**
 * NoOp implementation of the [MediationSettings].
 */
internal class MediationConfigImpl : MediationSettings {

    override val mediatorConfig: MediatorConfig =
        NoOpMediatorConfig(MediatorConfigSource(MediatorSettings()))
    override val bannerConfig: BaseMediatorConfig =
        FullscreenMediatorConfig(MediatorSettings())
    override val interstitialConfig: BaseMediatorConfig =
        FullscreenMediatorConfig(MediatorSettings())
    override val primaryBiddingConfig: BiddingConfig = DefaultBiddingConfig()
    override val secondaryBiddingConfig: BiddingConfig = DefaultBiddingConfig()
    override val extraParams: Map<String, String> = emptyMap()
    override val bannerNetworks: Set<AdNetwork> = emptySet()
    override val interstitialNetworks: Set<AdNetwork> = emptySet()
    override val rewardedNetworks: Set<AdNetwork> = emptySet()

    /**
     * Routes through isPlacementEnabled with the MEDIATOR delivery type, so the answer comes from
     * MediationEnabledChecker rather than from any field here.
     */
    override fun isMediatorEnabled(placement: AdPlacement): Boolean {
        return isPlacementEnabled(placement, AdDeliveryType.MEDIATOR)
    }

    override fun getAdNetwork(): AdNetwork = AdNetworkSettings.Defaults.adNetwork

    /**
     * Passes this instance to the shared checker, so the result depends on the configs this class
     * exposes.
     */
    override fun isPlacementEnabled(placement: AdPlacement, deliveryType: AdDeliveryType): Boolean =
        MediationSettings.MediationEnabledChecker.checkEnabled(this, placement, deliveryType)

    override fun isEnabled(): Boolean = false

    override fun getNetworkSettings(): AdNetworkSettings = AdNetworkSettings.Defaults

    override val isInterstitialEnabled: Boolean
        get() = false

    override val isRewardedEnabled: Boolean
        get() = false
}
