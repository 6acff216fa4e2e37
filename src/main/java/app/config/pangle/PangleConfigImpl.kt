/*
 * Holds Pangle settings: an app id, an overall enabled flag and separate DalvaVel configs for
 * banner, interstitial and rewarded ads, and reports itself as the TikTok network.
 */
package app.config.pangle

import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement
import dalvavel.DalvaVelConfig

data class PangleConfigImpl(
    private val enabled: Boolean,
    override val appId: String,
    override val dalvaVelBannerConfig: DalvaVelConfig,
    override val dalvaVelInterstitialConfig: DalvaVelConfig,
    override val dalvaVelRewardedConfig: DalvaVelConfig
) : PangleConfig {

    override val adNetwork: AdNetwork
        get() = AdNetwork.TikTok

    override val isEnabled: Boolean
        get() = enabled

    /**
     * Decides from the placement alone, using the matching DalvaVel config's enabled flag. It
     * ignores the delivery type and the overall enabled flag, and the when covers every
     * AdPlacement value without an else.
     */
    override fun isEnabledFor(placement: AdPlacement, type: AdDeliveryType): Boolean {
        return when (placement) {
            AdPlacement.BANNER -> dalvaVelBannerConfig.enabled
            AdPlacement.INTERSTITIAL -> dalvaVelInterstitialConfig.enabled
            AdPlacement.REWARDED -> dalvaVelRewardedConfig.enabled
        }
    }

    override fun toString(): String =
        "PangleConfigImpl(isEnabled=$enabled, appId=$appId, dalvaVelBannerConfig=$dalvaVelBannerConfig, " +
            "dalvaVelInterstitialConfig=$dalvaVelInterstitialConfig, dalvaVelRewardedConfig=$dalvaVelRewardedConfig)"
}
