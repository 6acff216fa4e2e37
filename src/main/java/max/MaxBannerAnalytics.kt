/*
 * Formats a banner mediator's load, failure and revenue callbacks as one-line reports to
 * AdAnalytics, each starting with the tag; revenue here is MAX's raw per-impression value, not a
 * CPM.
 */
package max

import analytics.AdAnalytics

import com.applovin.mediation.MaxAd

import impression.ImpressionData

/** A mediator's banner report, each line tagged with [tag]. */
internal class MaxBannerAnalytics(private val analytics: AdAnalytics, private val tag: String) {

    fun onLoaded(impression: ImpressionData) = analytics.report("$tag loaded $impression")

    fun onFailed(adUnitId: String, error: String) = analytics.report("$tag $adUnitId failed: $error")

    fun onRevenuePaid(ad: MaxAd) = analytics.report("$tag ${ad.adUnitId} paid ${ad.revenue} USD (${ad.networkName})")
}
