package app.config.pangle

import adconfig.AdNetworkConfig
import dalvavel.DalvaVelConfig

/**
 * Pangle settings: one post-bid config per placement, plus the app id.
 */
interface PangleConfig : AdNetworkConfig {

    val dalvaVelBannerConfig: DalvaVelConfig
    val dalvaVelInterstitialConfig: DalvaVelConfig
    val dalvaVelRewardedConfig: DalvaVelConfig

    /** The same, as the rewarded post-bid adapter calls it. */
    fun rewardedConfig(): DalvaVelConfig = dalvaVelRewardedConfig

    val appId: String
}
