/*
 * Bundles five checks chosen by kind: GDPR readiness from a state and details pair, Boolean
 * pass-through, a test for values other than -1, a hand-off of a Boolean to a fragment's
 * applyTesting, and ETS consent after the flow has finished.
 */
package consent.sync

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData as AnalyticsVendor
import com.lorrafen.ads.fragmentation.PubnativeFragment
import consent2.AnalyticsConsentInfo
import app.consent.flow.GdprConsentDetails
import app.consent.flow.GdprConsentState

class ConsentPredicate(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        // True only when the GDPR state is not UNKNOWN and both the TCF and the GPP consent
        // strings are present; the checks stop at the first one that fails.
        0 -> (p1 as Pair<*, *>).let { (gdprState, details) ->
            gdprState != GdprConsentState.UNKNOWN
                    && (details as GdprConsentDetails).tcfConsentString != null
                    && details.gppConsentString != null
        }
        1 -> p1 as Boolean
        2 -> (p1 as Int) != -1
        3 -> PubnativeFragment.applyTesting(p1 as Boolean)
        else -> (p1 as AnalyticsConsentInfo).let { consentInfo ->
            consentInfo.getConsentMap()[AnalyticsVendor.ETS] == true
                    && consentInfo.isConsentFlowCompleted()
        }
    }
}
