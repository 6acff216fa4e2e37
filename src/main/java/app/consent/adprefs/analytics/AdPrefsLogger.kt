package app.consent.adprefs.analytics

import analytics.Analytics

import consent.analytics.ConsentInfoProvider

/**
 * The ad preferences' events ("gdpr_ads_preferences_action"): the consent parameters they carry
 * ([commonParams], the region and the GDPR choice) and where they go ([analytics]).
 */
class AdPrefsLogger(val commonParams: ConsentInfoProvider, val analytics: Analytics) {

    /** The same, under the names some callers read. */
    val consentInfo: ConsentInfoProvider
        get() = commonParams

    val tracker: Analytics
        get() = analytics

    companion object {
        /** The "consent to all" card's answer as the events name it. */
        @JvmStatic
        fun stateToString(allAccepted: Boolean?): String = when (allAccepted) {
            true -> "accepted"
            false -> "rejected"
            null -> "partial"
        }

        @JvmStatic
        fun toState(allAccepted: Boolean?): String = stateToString(allAccepted)

        @JvmStatic
        fun stateName(allAccepted: Boolean?): String = stateToString(allAccepted)
    }
}
