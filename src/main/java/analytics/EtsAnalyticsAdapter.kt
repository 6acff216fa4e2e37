package analytics

import com.lorrafen.analytics.event.Event

import java.util.logging.Level

import tracking.AnalyticsLog

/**
 * Hands events to the event server's store (ETS). The store is not in the build yet: until it is,
 * each event ends in the analytics services' log.
 */
class EtsAnalyticsAdapter : AnalyticsAdapter(Service.ETS) {

    override fun log(event: Event) {
        if (AnalyticsLog.isEnabled) {
            AnalyticsLog.logger.log(Level.INFO, "ETS event ${Analytics.describe(event)}")
        }
    }
}
