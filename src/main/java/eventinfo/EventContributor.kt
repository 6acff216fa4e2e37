package eventinfo

import com.lorrafen.analytics.event.Event

/**
 * Something that adds its own parameters to an event.
 */
interface EventContributor {

    fun addToEvent(event: Event.Builder)

    /** The same, under the names other callers use. */
    fun fillParams(event: Event.Builder) = addToEvent(event)

    fun fillEvent(event: Event.Builder) = addToEvent(event)

    fun fill(event: Event.Builder) = addToEvent(event)
}
