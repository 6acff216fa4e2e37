package primaryparams

import com.lorrafen.analytics.event.Event

import eventinfo.EventContributor

import lifecycle.ApplicationTracker

/** The app's params of a stability event: whether it is in the foreground (app_state). */
class PrimaryEventParams(private val applicationTracker: ApplicationTracker) : EventContributor {

    override fun addToEvent(event: Event.Builder) {
        event.putString(if (applicationTracker.state == 101) "foreground" else "background", "app_state")
    }
}
