package app.analytics.params

import events.EventBundle

internal interface BundleEnricher {

    /**
     * Implementations add to the event's params in place.
     */
    fun enrich(event: EventBundle)

}
