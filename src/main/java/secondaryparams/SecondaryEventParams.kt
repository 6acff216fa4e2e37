package secondaryparams

import com.lorrafen.analytics.event.Event

import eventinfo.EventContributor

import session.SessionTracker

/** The session's params of an event: its id (session_id). */
class SecondaryEventParams(private val sessionTracker: SessionTracker) : EventContributor {

    override fun addToEvent(event: Event.Builder) {
        event.putInt(sessionTracker.session.id, "session_id")
    }
}
