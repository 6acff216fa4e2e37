package config

import ads.applovin.config.ApplovinBiddingConfig

import com.lorrafen.ads.AdNetworkSettings

import time.TimeProvider

import inneractiveconfig.InneractiveConfig

/**
 * The banners' settings from the ads config: the mediator ([adNetwork]) and its banner unit
 * ([mediator]), whether a banner waits for the whole load cycle before it shows, the refresh
 * interval (ms), the click protection ([overlay]), the post-bid networks' banner units; [calendar]:
 * the clock.
 */
class BannerConfig(
    val adNetwork: AdNetworkSettings,
    val mediator: ApplovinBiddingConfig,
    private val showBlockedWhileLoading: Boolean,
    val refreshMillis: Long,
    val overlay: banner.BannerConfig,
    val applovin: ApplovinBiddingConfig,
    val inneractive: InneractiveConfig,
    val calendar: TimeProvider = TimeProvider(),
) {

    fun isEnabled(): Boolean = mediator.isEnabled

    fun isShowBlockedWhileLoading(): Boolean = showBlockedWhileLoading
}
