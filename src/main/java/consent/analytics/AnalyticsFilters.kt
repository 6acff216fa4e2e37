/*
 * Narrows an analytics list to the entries that have at least one purpose, or at least one
 * legitimate interest purpose. toSet drops duplicates and keeps first-seen order, and an empty
 * list gives an empty set.
 */
package consent.analytics

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

internal fun List<AnalyticsData>.filterByPurposes(): Set<AnalyticsData> {
    return filter {
        it.purposes.isNotEmpty()
    }.toSet()
}

internal fun List<AnalyticsData>.filterByLegIntPurposes(): Set<AnalyticsData> {
    return filter {
        it.legIntPurposes.isNotEmpty()
    }.toSet()
}

/** The same filters, under the names the consent migration calls. */
internal object AnalyticsFilters {

    fun getPurposes(list: List<AnalyticsData>) = list.filterByPurposes()

    fun getLegIntPurposes(list: List<AnalyticsData>) = list.filterByLegIntPurposes()
}
