/*
 * Kind 0 accepts pairs whose US privacy state is not UNKNOWN, kind 1 returns Unit, kind 2 passes a
 * Boolean through, and other kinds test for ACCEPTED easy consent.
 */
package consent.sync

import easyconsent.EasyConsentValue as EasyConsentState
import eprivacy.UsPrivacyValue as UsPrivacyState

class ConsentStateFilter(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> ((p1 as Pair<*, *>).first) != UsPrivacyState.UNKNOWN
        1 -> Unit
        2 -> p1 as Boolean
        else -> p1 as EasyConsentState == EasyConsentState.ACCEPTED
    }
}
