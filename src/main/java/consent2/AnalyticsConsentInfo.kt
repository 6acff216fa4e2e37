package consent2

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

/**
 * The user's consent for each of the program's own analytics services; a service missing from
 * [consents] has none. [consentFlowCompleted]: the consent flow had reached its last step
 * (`ConsentScreenState.FINISH`) when the info was built.
 */
data class AnalyticsConsentInfo(val consents: Map<AnalyticsData, Boolean>, val consentFlowCompleted: Boolean) {

    fun isConsentFlowCompleted(): Boolean = consentFlowCompleted

    /** The same map, under the name some readers call. */
    fun getConsentMap(): Map<AnalyticsData, Boolean> = consents
}
