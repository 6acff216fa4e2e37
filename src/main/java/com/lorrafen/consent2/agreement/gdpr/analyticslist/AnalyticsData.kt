package com.lorrafen.consent2.agreement.gdpr.analyticslist

import consent.analytics.primaryIds
import consent.analytics.secondaryIds

/**
 * The program's own analytics services that the user's consent covers (the analytics list), with
 * the TCF purposes each serves and those it may serve on legitimate interest.
 */
enum class AnalyticsData(val purposes: Set<Int>, val legIntPurposes: Set<Int>) {
    ADJUST(primaryIds, emptySet()),
    FIREBASE(primaryIds, emptySet()),
    ETS(primaryIds, secondaryIds);

    /** The service's id in the consent sync. */
    val id: String
        get() = name.lowercase()

    /** The service itself, under the name the sync reads. */
    val analytics: AnalyticsData
        get() = this

    companion object {
        /** The services of the analytics list, in order. */
        @JvmField
        val analyticsList: List<AnalyticsData> = values().toList()
    }
}
