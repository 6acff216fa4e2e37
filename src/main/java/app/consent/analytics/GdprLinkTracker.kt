/*
 * Sends a "gdpr_link_click" analytics event. The event carries the consent parameters from the
 * provider, the clicked URL and the screen name.
 */
package app.consent.analytics

import com.lorrafen.analytics.event.Event
import analytics.Analytics
import consent.analytics.ConsentInfoProvider

open class GdprLinkTracker(
    val paramsProvider: ConsentInfoProvider,
    private val analytics: Analytics
) {

    fun trackLinkClick(url: String, screenName: String) {
        val builder = Event.Builder("gdpr_link_click")
        paramsProvider.addConsentParams(builder)
        builder.add(url, "link")
        builder.add(screenName, "screen")
        Event.send(builder.build(), analytics)
    }

}
