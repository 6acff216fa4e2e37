/*
 * Builds a default consent state in which every analytics entry with purposes is consented, and
 * every entry with legitimate interest purposes is consented under that heading.
 */
package consent.analytics

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListStateInfo

object AnalyticsStateInfoFactory {

    /**
     * An entry with both kinds of purpose lands in both maps. An entry with neither is in no map,
     * so resolveState returns 9 for it.
     */
    fun create(analyticsList: List<AnalyticsData>): AnalyticsListStateInfo {
        val purposes = analyticsList.filterByPurposes()
        val legIntPurposes = analyticsList.filterByLegIntPurposes()

        return buildStateInfo(
            purposes = purposes,
            legIntPurposes = legIntPurposes,
            defaultValue = true
        )
    }

    /**
     * Each item is mapped to defaultValue; because create passes sets, no key is written twice.
     */
    private fun buildStateInfo(
        purposes: Iterable<AnalyticsData>,
        legIntPurposes: Iterable<AnalyticsData>,
        defaultValue: Boolean
    ): AnalyticsListStateInfo {
        val consentMap: MutableMap<AnalyticsData, Boolean> = mutableMapOf()
        purposes.forEach { item ->
            consentMap[item] = defaultValue
        }
        val legIntConsentMap: MutableMap<AnalyticsData, Boolean> = mutableMapOf()
        legIntPurposes.forEach { item ->
            legIntConsentMap[item] = defaultValue
        }
        return AnalyticsListStateInfo(
            consents = consentMap,
            legIntConsents = legIntConsentMap
        )
    }

}
