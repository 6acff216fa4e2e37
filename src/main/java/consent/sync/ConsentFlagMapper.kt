/*
 * Kind 0 ignores its input and returns Unit; other kinds report whether the consent map grants the
 * FIREBASE entry, and a missing entry gives null, which == true turns into false.
 */
package consent.sync

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData as AnalyticsVendor
import consent2.AnalyticsConsentInfo

class ConsentFlagMapper(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> Unit
        else -> (p1 as AnalyticsConsentInfo)
            .getConsentMap()[AnalyticsVendor.FIREBASE] == true
    }
}
