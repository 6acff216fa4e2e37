/*
 * Contract for adding parameters to an analytics event in place.
 */
package app.analytics.params

import com.lorrafen.analytics.event.Event as EventBundle

internal interface BundleEnricher {

    fun enrich(event: EventBundle)

}
