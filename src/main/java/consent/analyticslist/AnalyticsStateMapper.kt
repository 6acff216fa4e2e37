package consent.analyticslist

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListStateInfo

import consent.analytics.resolveState

/**
 * An analytics service's consent as the sync sends it (kind 3, the only one called): 1 granted,
 * 0 denied, 9 unknown; ETS 0 to 3 with its legitimate interest.
 */
class AnalyticsStateMapper(private val stateInfo: AnalyticsListStateInfo, private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(p1: Any?): CharSequence = "${(p1 as AnalyticsData).resolveState(stateInfo)}"
}
