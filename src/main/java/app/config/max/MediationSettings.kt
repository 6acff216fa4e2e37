/*
 * Describes the app-level mediation settings: a mediator config, base configs, primary and
 * secondary bidding configs, extra params, and the network set and enabled flag for each
 * placement. MediationEnabledChecker holds a shared placement check that implementations can
 * delegate to.
 */
package app.config.max

import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement

/**
 * App mediation config.
 */
interface MediationSettings : MediationNetworkConfig {

    val mediatorConfig: MediatorConfig

    val bannerConfig: BaseMediatorConfig

    val interstitialConfig: BaseMediatorConfig

    val primaryBiddingConfig: BiddingConfig

    val secondaryBiddingConfig: BiddingConfig

    val extraParams: Map<String, String>

    val bannerNetworks: Set<AdNetwork>

    val interstitialNetworks: Set<AdNetwork>

    val isInterstitialEnabled: Boolean

    val rewardedNetworks: Set<AdNetwork>

    val isRewardedEnabled: Boolean

    object MediationEnabledChecker {
        /**
         * Only the MEDIATOR delivery type can yield true; any other delivery type returns false
         * without reading settings.
         */
        fun checkEnabled(
            settings: MediationSettings,
            placement: AdPlacement,
            deliveryType: AdDeliveryType,
        ): Boolean = when (deliveryType) {
            AdDeliveryType.MEDIATOR -> when (placement) {
                AdPlacement.BANNER -> settings.mediatorConfig.isEnabled()
                AdPlacement.INTERSTITIAL -> settings.bannerConfig.isEnabled()
                AdPlacement.REWARDED -> settings.interstitialConfig.isEnabled()
            }
            else -> false
        }
    }
}
