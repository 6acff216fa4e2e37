/*
 * Kind 0 ignores its input and returns the consent provider's current state; other kinds turn a
 * Throwable into a gdpr_gpp_error analytics event, add the shared event parameters and send it.
 */
package consent.sync

import analytics.Analytics as EventSender
import com.lorrafen.analytics.event.Event

internal class GdprErrorHandler(val syncManager: SyncManager, val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> syncManager.consentProvider.stateHolder.current()
        else -> (p1 as Throwable).let { error ->
            val tracker = syncManager.analyticsTracker
            // An error without a message still produces an event, carrying the text unknown error.
            val issue = error.message ?: "unknown error"
            val builder = Event.Builder("gdpr_gpp_error")
            tracker.eventParams.fill(builder)
            builder.put(issue, "issue")
            val event = builder.build()
            EventSender.instance.send(event)
            Unit
        }
    }
}
