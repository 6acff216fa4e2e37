package analytics

import synclog.SyncLoggerHolder

import java.util.logging.Level

/** The consent sync's debug log of the data updates that start a sync. */
class AnalyticsTracker {

    fun log(update: Any) {
        if (SyncLoggerHolder.logger.isEnabled) SyncLoggerHolder.logger.delegate.log(Level.CONFIG, "[Sync] data update: $update")
    }
}
