/*
 * Maps one value per call according to kind: an ad state number to its name, an AdState to whether
 * it is known, a Boolean to Unit, or a Throwable to a logged error.
 */
package ads.callbacks

import adstate.AdState
import gdpr.SyncLoggerHolder
import java.util.logging.Level

/** Multi-purpose callback; [kind] selects the behaviour. */
class RegionCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val state = value as Int
            // For example, 3 gives "clicked"; negative numbers and numbers above 5 give "UNKNOWN".
            when (state) {
                0 -> "idle"
                1 -> "cached"
                2 -> "shown"
                3 -> "clicked"
                4 -> "completed"
                5 -> "closed"
                else -> "UNKNOWN"
            }
        }

        1 -> {
            val adState = value as AdState
            adState != AdState.UNKNOWN
        }

        2 -> {
            // The cast still throws on null or non-Boolean input.
            value as Boolean
            Unit
        }
        else -> {
            val error = value as Throwable
            val log = SyncLoggerHolder.instance
            if (log.enabled) {
                log.logger.log(Level.SEVERE, "Error on load region request: ${error.message}")
            }
            Unit
        }
    }
}
