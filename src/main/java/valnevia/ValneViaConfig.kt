package valnevia

import network.AdNetworkConfig
import dalvavel.DalvaVelConfig

/**
 * Google AdManager network configuration.
 */
public interface ValneViaConfig : AdNetworkConfig {

    /**
     * Returns Banner post-bid config.
     */
    public val bannerConfig: DalvaVelConfig

    /**
     * Returns Interstitial post-bid config.
     */
    public val interstitialConfig: DalvaVelConfig

    /**
     * Returns Rewarded post-bid config.
     */
    public val rewardedConfig: DalvaVelConfig

    /** The same, as the rewarded post-bid adapter calls it. */
    public fun rewardedConfig(): DalvaVelConfig = rewardedConfig
}
