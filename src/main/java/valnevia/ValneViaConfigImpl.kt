/*
 * Holds the settings for AdNetwork.ValneVia: an overall enabled flag plus one DalvaVel post-bid
 * config per placement, fixed at construction. isEnabled reports only the overall flag, while
 * isPlacementEnabled reads only the matching placement config's isEnabled. equals, hashCode and
 * toString cover all four fields, so configs built from the same values compare equal and hash
 * alike.
 */
package valnevia

import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement
import dalvavel.DalvaVelConfig

internal class ValneViaConfigImpl(
    private val enabled: Boolean,
    override val bannerConfig: DalvaVelConfig,
    override val interstitialConfig: DalvaVelConfig,
    override val rewardedConfig: DalvaVelConfig,
) : ValneViaConfig {

    override fun getAdNetwork(): AdNetwork = AdNetwork.ValneVia

    override fun isEnabled(): Boolean = enabled

    // The delivery type is not checked; only the placement's post-bid config decides.
    override fun isPlacementEnabled(placement: AdPlacement, deliveryType: AdDeliveryType): Boolean =
        when (placement) {
            AdPlacement.BANNER -> bannerConfig.isEnabled
            AdPlacement.INTERSTITIAL -> interstitialConfig.isEnabled
            AdPlacement.REWARDED -> rewardedConfig.isEnabled
        }

    /**
     * Checks identity first, then type, then fields in declaration order, returning false at the
     * first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is ValneViaConfigImpl) {
            false
        } else if (this.enabled != other.enabled) {
            false
        } else if (this.bannerConfig != other.bannerConfig) {
            false
        } else if (this.interstitialConfig != other.interstitialConfig) {
            false
        } else {
            this.rewardedConfig == other.rewardedConfig
        }
    }

    /**
     * Seeds with enabled.hashCode(), which is 1231 for true and 1237 for false, then folds in each
     * config hash times 31 in the order equals checks them; overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + bannerConfig.hashCode()
        result = 31 * result + interstitialConfig.hashCode()
        result = 31 * result + rewardedConfig.hashCode()
        return result
    }

    override fun toString(): String {
        // The labels use isEnabled and dalvaVel prefixes instead of the property names, so these
        // labels are what appears in logs.
        return "ValneViaConfigImpl(isEnabled=$enabled, dalvaVelBannerConfig=$bannerConfig, dalvaVelInterstitialConfig=$interstitialConfig, dalvaVelRewardedConfig=$rewardedConfig)"
    }
}
