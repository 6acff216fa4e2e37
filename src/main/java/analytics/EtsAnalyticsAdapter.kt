package analytics

import analytics.ets.storage.ImmediateEvent

import com.lorrafen.analytics.event.Event

import ets.EtsController

import java.util.logging.Level

import tracking.AnalyticsLog

/**
 * Hands events to the event server's store (ETS module), which sends them in batches, or at once
 * when the event is immediate. The event server is off until the remote config turns it on.
 */
class EtsAnalyticsAdapter : AnalyticsAdapter(Service.ETS) {

    override fun isDisabled(): Boolean = EtsController.instance?.config?.config()?.isEnabled != true

    override fun log(event: Event) {
        if (AnalyticsLog.isEnabled) {
            AnalyticsLog.logger.log(Level.INFO, "ETS event ${Analytics.describe(event)}")
        }
        EtsController.instance?.writer?.save(ImmediateEvent(event.name, event.params, event.isImmediate, System.currentTimeMillis()))
    }
}
