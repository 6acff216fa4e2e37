package consent2.ads

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

/** The consent for each of the program's own analytics services given on the ad preferences, for the analytics list [version]. */
data class AdsPreferences(val consents: Map<AnalyticsData, Boolean>, val version: Int)
