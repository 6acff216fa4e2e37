/*
 * Holds MAX mediation settings in an immutable data class and exposes them through the MaxConfig
 * interface. Most overrides simply return a constructor property or a fixed value. The caller
 * supplies the mediator configs, extra SDK parameters, per-placement network sets and two bidding
 * configs, while the network identity and init settings come from AdNetworkSettings.Defaults.
 * Equality comes from the data class, but hashCode and toString are written by hand.
 */
package app.config.max

import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdNetworkSettings
import com.lorrafen.ads.AdPlacement
import app.config.max.MediatorConfig as MaxMediatorConfig

/**
 * The generated equals compares only the eleven constructor properties, so two instances are equal
 * exactly when all of them match.
 */
internal data class MaxConfigImpl(
    private val enabled: Boolean,
    val bannerMediatorConfig: MaxBannerMediatorConfigImpl,
    val interMediatorConfig: MediatorConfigImpl,
    val rewardedMediatorConfig: MediatorConfigImpl,
    val sdkExtraParams: Map<String, String>,
    val bannerDisabledNetworks: Set<AdNetwork>,
    val interDisabledNetworks: Set<AdNetwork>,
    val rewardedDisabledNetworks: Set<AdNetwork>,
    val creativeDebuggerEnabled: Boolean,
    val interBiddingConfig: BiddingConfig,
    val rewardedBiddingConfig: BiddingConfig
) : MaxConfig {

    override val isEnabled: Boolean
        get() = enabled

    override val primaryBiddingConfig get() = interBiddingConfig

    override val secondaryBiddingConfig get() = rewardedBiddingConfig

    override val bannerConfig: MediatorConfig2 get() = interMediatorConfig

    override val interstitialConfig: MediatorConfig2 get() = rewardedMediatorConfig

    override val mediatorConfig: MaxMediatorConfig get() = bannerMediatorConfig

    override val initConfig: AdNetworkSettings get() = AdNetworkSettings.Defaults

    /**
     * Read from the same Defaults object that initConfig returns, so the reported network agrees
     * with the init settings.
     */
    override val adNetwork: AdNetwork get() = AdNetworkSettings.Defaults.adNetwork

    override val extraParams: Map<String, String>
        get() = sdkExtraParams

    override val bannerNetworks: Set<AdNetwork>
        get() = bannerDisabledNetworks

    override val interstitialNetworks: Set<AdNetwork>
        get() = interDisabledNetworks

    override val rewardedNetworks: Set<AdNetwork>
        get() = rewardedDisabledNetworks

    override val isRewardedEnabled: Boolean
        get() = creativeDebuggerEnabled

    /**
     * Fixed to false no matter which constructor values are given.
     */
    override val isInterstitialEnabled: Boolean
        get() = false

    /**
     * Defers to the default body that MaxConfig provides.
     */
    override fun isEnabledFor(placement: AdPlacement, type: AdDeliveryType): Boolean =
        super.isEnabledFor(placement, type)

    /**
     * Goes through isEnabledFor with the MEDIATOR delivery type, so an override of isEnabledFor
     * also changes this result.
     */
    override fun isEnabledForMediator(placement: AdPlacement): Boolean =
        isEnabledFor(placement, AdDeliveryType.MEDIATOR)

    // Selective init is always off, but it still takes part in the hash.
    override fun hashCode(): Int {
        // Starts from enabled and folds in each constructor property in declaration order with
        // multiplier 31, the same scheme a generated data class hash uses.
        var result = enabled.hashCode()
        result = 31 * result + bannerMediatorConfig.hashCode()
        result = 31 * result + interMediatorConfig.hashCode()
        result = 31 * result + rewardedMediatorConfig.hashCode()
        result = 31 * result + sdkExtraParams.hashCode()
        result = 31 * result + bannerDisabledNetworks.hashCode()
        result = 31 * result + interDisabledNetworks.hashCode()
        result = 31 * result + rewardedDisabledNetworks.hashCode()
        result = 31 * result + creativeDebuggerEnabled.hashCode()
        result = 31 * result + interBiddingConfig.hashCode()
        result = 31 * result + rewardedBiddingConfig.hashCode()
        // The constant last term shifts every hash the same way, so equal instances still hash
        // equally and the generated equals stays consistent.
        return 31 * result + false.hashCode()
    }

    /**
     * Prints the private enabled field under the name isEnabled and ends with a fixed
     * isSelectiveInitEnabled=false that has no backing property.
     */
    override fun toString(): String =
        "MaxConfigImpl(isEnabled=$enabled, bannerMediatorConfig=$bannerMediatorConfig, " +
            "interMediatorConfig=$interMediatorConfig, rewardedMediatorConfig=$rewardedMediatorConfig, " +
            "sdkExtraParams=$sdkExtraParams, bannerDisabledNetworks=$bannerDisabledNetworks, " +
            "interDisabledNetworks=$interDisabledNetworks, rewardedDisabledNetworks=$rewardedDisabledNetworks, " +
            "isCreativeDebuggerEnabled=$creativeDebuggerEnabled, interBiddingConfig=$interBiddingConfig, " +
            "rewardedBiddingConfig=$rewardedBiddingConfig, isSelectiveInitEnabled=false)"
}
