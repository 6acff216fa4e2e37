package analytics

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.lorrafen.analytics.event.Event

/** Hands events to Adjust, each param as a callback parameter. */
class AdjustAnalyticsAdapter : AnalyticsAdapter(Service.ADJUST) {

    override fun log(event: Event) {
        val adjustEvent = AdjustEvent(event.name)
        @Suppress("DEPRECATION")
        event.params.keySet().forEach { adjustEvent.addCallbackParameter(it, event.params.get(it).toString()) }
        Adjust.trackEvent(adjustEvent)
    }
}
