package app.ads.revenue

import adevents.RevenueEventBus

import analytics.Analytics

/** Where the ads' revenue events go: published on [eventBus], they reach the analytics services. */
class AdRevenueHub(analytics: Analytics) {

    @JvmField
    val eventBus = RevenueEventBus(analytics::sendRevenue)

    companion object {

        @JvmStatic
        val instance = AdRevenueHub(Analytics)
    }
}
