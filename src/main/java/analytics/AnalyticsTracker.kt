package analytics

import synclog.SyncLoggerHolder

import java.util.logging.Level

import consent.analytics.ConsentInfoProvider

/**
 * The consent sync's debug log of the data updates that start a sync, and the consent params
 * ([eventParams]: region, GDPR choice) of its error events.
 */
class AnalyticsTracker(val eventParams: ConsentInfoProvider) {

    fun log(update: Any) {
        if (SyncLoggerHolder.logger.isEnabled) SyncLoggerHolder.logger.delegate.log(Level.CONFIG, "[Sync] data update: $update")
    }
}
