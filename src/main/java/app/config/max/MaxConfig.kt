package app.config.max

import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdNetworkSettings
import com.lorrafen.ads.AdPlacement

/**
 * The AppLovin MAX mediator's settings. The placements' ad units are read as
 * MediationSettings.MediationEnabledChecker reads them: [mediatorConfig] serves banners,
 * [bannerConfig] interstitials and [interstitialConfig] rewarded ads; [MaxConfigImpl] fills them
 * so. Likewise [isRewardedEnabled] carries the creative debugger switch and [isInterstitialEnabled]
 * the selective init.
 */
interface MaxConfig : adconfig.AdNetworkConfig {

    val primaryBiddingConfig: BiddingConfig
    val secondaryBiddingConfig: BiddingConfig

    val mediatorConfig: MediatorConfig
    val bannerConfig: MediatorConfig2
    val interstitialConfig: MediatorConfig2

    /** The mediator that these settings are for. */
    val initConfig: AdNetworkSettings

    /** Extra params handed to the SDK itself. */
    val extraParams: Map<String, String>

    /** The networks that MAX must not use for each placement. */
    val bannerNetworks: Set<AdNetwork>
    val interstitialNetworks: Set<AdNetwork>
    val rewardedNetworks: Set<AdNetwork>

    val isRewardedEnabled: Boolean
    val isInterstitialEnabled: Boolean

    override fun isEnabledFor(placement: AdPlacement, type: AdDeliveryType): Boolean = when (type) {
        AdDeliveryType.MEDIATOR -> when (placement) {
            AdPlacement.BANNER -> mediatorConfig.isEnabled()
            AdPlacement.INTERSTITIAL -> bannerConfig.isEnabled
            AdPlacement.REWARDED -> interstitialConfig.isEnabled
        }
        else -> false
    }

    fun isEnabledForMediator(placement: AdPlacement): Boolean

    /** The ad unit of [placement], read as [isEnabledFor] reads it. */
    fun adUnitId(placement: AdPlacement): String = when (placement) {
        AdPlacement.BANNER -> mediatorConfig.getAdUnitId()
        AdPlacement.INTERSTITIAL -> bannerConfig.adUnitId
        AdPlacement.REWARDED -> interstitialConfig.adUnitId
    }
}
