/*
 * Sends one ad_ml_interstitial_delay event per call, carrying a state value plus the previous and
 * current delays, through the shared Analytics sender.
 */
package app.interstitial

import android.os.BaseBundle
import com.lorrafen.analytics.event.Event
import decorator.AdEventDecorator as EventDecorator
import analytics.Analytics
import analytics.Analytics as EventSender

internal class MlDelayTracker(
    val decorator: EventDecorator
) {
    private val eventSender: EventSender =
        Analytics

    fun trackDelay(
        state: MlDelayState,
        prevDelay: Long?,
        curDelay: Long?,
    ) {
        Event.Builder("ad_ml_interstitial_delay").apply {
            decorator.decorate(this, null)
            put(state.value, "state")

            val bundle: BaseBundle = params
            // Each delay is written as a long into the builder's params bundle only when it is
            // non-null, so an absent delay leaves its key out.
            prevDelay?.also { bundle.putLong("prev_delay", it) }
            curDelay?.also { bundle.putLong("cur_delay", it) }
        }.build().also(eventSender::sendEvent)
    }
}
