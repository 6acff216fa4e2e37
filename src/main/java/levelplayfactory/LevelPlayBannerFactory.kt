package levelplayfactory

import time.TimeProvider

import levelplay.LevelPlayBannerAnalytics

import loader.BannerLoader

/** What LevelPlay's banners would be made with; LevelPlay is not started (see LevelPlayBannerController). */
internal class LevelPlayBannerFactory(
    val timeProvider: TimeProvider,
    val analytics: LevelPlayBannerAnalytics,
    val loader: BannerLoader,
)
