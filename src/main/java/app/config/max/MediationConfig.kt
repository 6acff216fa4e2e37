package app.config.max

import dalvavel.DalvaVelConfig as MaxDalvaVelConfig
import network.AdNetworkConfig

/**
 * Mediation config.
 */
interface MediationConfig : AdNetworkConfig {

    /**
     * Get config for banner post-bid mediation.
     */
    val bannerConfig: MaxDalvaVelConfig

    /**
     * Get config for interstitial post-bid mediation.
     */
    val interstitialConfig: MaxDalvaVelConfig

    /**
     * Get config for rewarded post-bid mediation.
     */
    val rewardedConfig: MaxDalvaVelConfig
}
