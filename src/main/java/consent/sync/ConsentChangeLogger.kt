/*
 * Holds several one-argument behaviours chosen by kind: a consent-change log line, a no-op, a
 * check for the FINISH screen state, a power-connected intent check, and a hand-off of a Boolean
 * to a fragment's applyTesting.
 */
package consent.sync

import android.content.Intent
import com.lorrafen.ads.fragmentation.MolocoFragment
import consent2.ConsentScreenState
import java.util.logging.Level
import synclog.SyncLoggerHolder

class ConsentChangeLogger(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val log = SyncLoggerHolder.instance
            val level = Level.CONFIG
            if (log.isEnabled) {
                log.logger.log(level, "[Sync] consent change detected")
            }
            Unit
        }
        1 -> Unit
        2 -> (p1 as ConsentScreenState == ConsentScreenState.FINISH)
        // An intent with a null action compares unequal and gives false.
        3 -> (p1 as Intent).action == Intent.ACTION_POWER_CONNECTED
        else -> MolocoFragment.applyTesting(p1 as Boolean)
    }
}
