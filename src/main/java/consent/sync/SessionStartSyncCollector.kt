/*
 * Logs at CONFIG that a sync is required on session start; the Int argument is not used.
 */
package consent.sync

import java.util.logging.Level
import synclog.SyncLoggerHolder

class SessionStartSyncCollector {

    suspend operator fun invoke(value: Int) {
        val log = SyncLoggerHolder.instance
        val level = Level.CONFIG
        if (log.isEnabled) {
            log.logger.log(level, "[Sync] sync on session started required detected")
        }
    }
}
