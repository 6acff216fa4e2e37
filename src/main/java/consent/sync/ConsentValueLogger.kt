/*
 * Kinds 0 to 2 ignore their input and return Unit; any other kind passes a Boolean to a fragment's
 * applyTesting and returns its result.
 */
package consent.sync

import com.lorrafen.ads.fragmentation.IronSourceFragment

class ConsentValueLogger(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> Unit
        1 -> Unit
        2 -> Unit
        else -> IronSourceFragment.applyTesting(p1 as Boolean)
    }
}
