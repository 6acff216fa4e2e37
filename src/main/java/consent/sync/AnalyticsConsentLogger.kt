/*
 * Maps an input to an effect chosen by kind; kind 0 takes a Pair, logs its first element as the
 * sync state and ignores the second.
 */
package consent.sync

import java.util.logging.Level
import synclog.SyncLoggerHolder
import syncmodel.SyncRequestDto
import syncmodel.SyncState

class AnalyticsConsentLogger(val kind: Int) : functions.UnaryFunction {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> (p1 as Pair<*, *>).let { (state, _) ->
            val log = SyncLoggerHolder.instance
            val level = Level.CONFIG
            // The message is only built and logged when the sync logger is enabled.
            if (log.isEnabled) {
                val message = "[Sync] analytics consent change detected, state=$state"
                log.logger.log(level, message)
            }
            Unit
        }
        else -> p1 as SyncState is SyncRequestDto
    }
}
