package consent2

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

/**
 * The user's consent for each of the program's own analytics services; a service missing from
 * [consents] has none.
 */
data class AnalyticsConsentInfo(val consents: Map<AnalyticsData, Boolean>) {

    /** The same map, under the name some readers call. */
    fun getConsentMap(): Map<AnalyticsData, Boolean> = consents
}
