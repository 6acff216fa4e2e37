/*
 * Supplies AppLovin banner bidding settings; the cast throws ClassCastException when the current
 * network settings are not AppLovin's.
 */
package ads.applovin.banner

import ads.applovin.config.ApplovinBiddingConfig
import app.ads.network.AdNetworkAdapter
import settings.NetworkSettings

internal class BannerAdapter(settings: NetworkSettings) : AdNetworkAdapter(settings) {
    override val biddingConfig: ApplovinBiddingConfig
        get() = (settings.current() as NetworkSettings.Applovin).banner.config()
}
