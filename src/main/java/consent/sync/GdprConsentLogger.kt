/*
 * Kind 0 logs the first element of a Pair as the GDPR consent state and returns Unit; other kinds
 * pass a Boolean to a fragment's applyTesting and return its result.
 */
package consent.sync

import com.lorrafen.ads.fragmentation.UnityFragment
import java.util.logging.Level
import synclog.SyncLoggerHolder

class GdprConsentLogger(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> (p1 as Pair<*, *>).let { (state, _) ->
            val log = SyncLoggerHolder.instance
            val level = Level.CONFIG
            if (log.isEnabled) {
                val message = "[Sync] gdpr consent change detected, state=$state"
                log.logger.log(level, message)
            }
            Unit
        }
        else -> UnityFragment.applyTesting(p1 as Boolean)
    }
}
