package app.ads.revenue

import adevents.PurposeItemData

import analytics.Analytics

/** Where the ads' revenue events go: published on [purposeItems], they reach the analytics services. */
class AdRevenueHub(analytics: Analytics) {

    @JvmField
    val purposeItems = PurposeItemData(analytics::sendRevenue)

    companion object {

        @JvmStatic
        val instance = AdRevenueHub(Analytics)
    }
}
