package com.lorrafen.consent2.agreement.gdpr.analyticslist

/**
 * The user's consent for each analytics service, for its purposes ([consents]) and for its
 * legitimate interest purposes ([legIntConsents]); a service missing from a map has none recorded.
 */
data class AnalyticsListStateInfo(
    val consents: Map<AnalyticsData, Boolean>,
    val legIntConsents: Map<AnalyticsData, Boolean>
) {

    /** The same map, under the name the consent store's readers use. */
    val analyticsConsents: Map<AnalyticsData, Boolean>
        get() = consents

    /** The same maps, under the names the consent migration reads. */
    val purposes: Map<AnalyticsData, Boolean>
        get() = consents

    val legIntPurposes: Map<AnalyticsData, Boolean>
        get() = legIntConsents
}
