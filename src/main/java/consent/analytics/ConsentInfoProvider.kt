package consent.analytics

import com.lorrafen.analytics.event.Event

import consent2.ConsentManager

/** The consent state that the consent screens' events carry: the region and the GDPR choice. */
class ConsentInfoProvider(private val consent: ConsentManager) {

    fun addConsentParams(builder: Event.Builder) {
        builder.add(consent.regions.getRegion().code, "region")
        builder.add(consent.gdpr.getValue().name.lowercase(), "gdpr")
    }

    /** The same, under the names the ad preferences' listeners call. */
    fun fill(builder: Event.Builder) = addConsentParams(builder)

    fun addTo(builder: Event.Builder) = addConsentParams(builder)

    fun fillParams(builder: Event.Builder) = addConsentParams(builder)
}
