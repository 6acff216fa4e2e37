/*
 * Turns the stored consents of an analytics entry into one integer code.
 */
package consent.analytics

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListStateInfo

/**
 * Entries other than ETS use only the purpose consent: true gives 1, false gives 0, and a missing
 * entry gives 9.
 */
internal fun AnalyticsData.resolveState(
    analyticsListStateInfo: AnalyticsListStateInfo,
): Int {
    val legIntConsent = analyticsListStateInfo.legIntConsents[this]
    val consent = analyticsListStateInfo.consents[this]
    if (this != AnalyticsData.ETS) {
        return when (consent) {
            true -> 1
            false -> 0
            null -> 9
        }
    }
    // ETS combines the purpose consent with its legitimate interest consent
    return when (consent) {
        // For ETS, true/true gives 3, true/false gives 1, false/true gives 2 and false/false gives
        // 0. If either map lacks ETS, the result is 9; for example, a consent of true with no
        // legIntConsents entry gives 9.
        true -> when (legIntConsent) {
            true -> 3
            false -> 1
            null -> 9
        }
        false -> when (legIntConsent) {
            true -> 2
            false -> 0
            null -> 9
        }
        null -> 9
    }
}

/** The same, under the name the consent lambdas call it. */
internal object AnalyticsStateResolver {
    fun resolveState(data: AnalyticsData, analyticsListStateInfo: AnalyticsListStateInfo): Int = data.resolveState(analyticsListStateInfo)
}
