package eventinfo

import com.lorrafen.analytics.event.Event

/**
 * Something that adds its own parameters to an event.
 */
interface EventContributor {

    fun addToEvent(event: Event.Builder)
}
