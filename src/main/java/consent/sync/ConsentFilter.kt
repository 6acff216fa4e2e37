/*
 * Kind 0 accepts pairs whose first element is not UNKNOWN, kind 1 returns its input unchanged, and
 * other kinds reject -1.
 */
package consent.sync

import syncconsent.SyncConsentState

class ConsentFilter(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> ((p1 as Pair<*, *>).first) != SyncConsentState.UNKNOWN
        1 -> p1
        else -> p1 as Int != -1
    }
}
