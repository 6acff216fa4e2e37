/*
 * Groups the collaborators that BannerControllerImpl hands to whichever banner factory its config
 * selects. Each branch uses only some of them.
 */
package app.banner

import analytics.AdAnalytics
import ceiling.PriceCeiling
import loader.BannerLoader
import adsconfig.ConfigManager as RemoteConfig
import time.TimeProvider

internal class BannerDependencies(
    val bannerLoader: BannerLoader,
    val remoteConfig: RemoteConfig,
    val timeProvider: TimeProvider,
    val analytics: AdAnalytics,
    val priceCeiling: PriceCeiling
)
