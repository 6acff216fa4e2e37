package services

import adsapi.AdsService
import analyticsapi.AnalyticsService
import core.Schedulers

/** The services the ads take: analytics, ads and schedulers. */
interface AppServices {
    val analyticsService: AnalyticsService
    val adsService: AdsService
    val schedulers: Schedulers
}
