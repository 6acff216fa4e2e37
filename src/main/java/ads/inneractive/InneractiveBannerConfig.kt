package ads.inneractive

import adconfig.BiddingConfig as BannerSettings
import inneractiveconfig.InneractiveConfig
import postbidconfig.DalvaVelNetworkConfig

class InneractiveBannerConfig(
    config: InneractiveConfig
) : DalvaVelNetworkConfig(config) {
    /**
     * Supplies the banner bidding settings from the DalvaVel section of the Inneractive config.
     */
    override fun bannerConfig(): BannerSettings = config.dalvaVel().banner()
}
