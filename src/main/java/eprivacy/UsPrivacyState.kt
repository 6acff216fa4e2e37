package eprivacy

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListStateInfo

import consent.preferences.PreferenceStore
import consent.preferences.StoredState

import consent2.ads.AdsPreferences

/**
 * The ads settings: whether the user's consent applies to the device ([hasConsent], from its
 * region), the ads consent the user gave, and with it the consent for each of the program's own
 * analytics services.
 */
class UsPrivacyState(store: PreferenceStore) : StoredState<UsPrivacyValue>(store, "adsConsentState", UsPrivacyValue.UNKNOWN) {

    private val applies = store.preferences.rx.getBoolean(store.key("consentApplies"), true)

    private val consents = store.preferences.rx.getString(store.key("analyticsConsents"))

    private val legIntConsents = store.preferences.rx.getString(store.key("analyticsLegIntConsents"))

    /** Whether consent applies; until the region is known it does. */
    fun hasConsent(): Boolean = applies.get()

    fun setApplies(value: Boolean) {
        if (value != applies.get()) {
            applies.set(value)
            stateChanges.onNext(Unit)
        }
    }

    /** The analytics consent the user gave with the ads consent; null before any. */
    fun analyticsConsents(): AnalyticsListStateInfo? =
        if (consents.isSet) AnalyticsListStateInfo(decode(consents.get()), decode(legIntConsents.get())) else null

    /** Whether the user gave analytics consents ([get] them then). */
    fun isSet(): Boolean = consents.isSet

    fun get(): AnalyticsListStateInfo = analyticsConsents()!!

    fun getConsent(data: AnalyticsData): Boolean = analyticsConsents()?.consents?.get(data) == true

    fun update(value: UsPrivacyValue, analytics: AnalyticsListStateInfo) {
        consents.set(encode(analytics.consents))
        legIntConsents.set(encode(analytics.legIntConsents))
        update(value)
    }

    /** The ads consent with the analytics consents given on the ad preferences (a service's leg. int. follows its consent). */
    fun update(value: UsPrivacyValue, preferences: AdsPreferences) = update(
        value,
        AnalyticsListStateInfo(preferences.consents, preferences.consents.filterKeys { it.legIntPurposes.isNotEmpty() })
    )

    private fun encode(map: Map<AnalyticsData, Boolean>) = map.entries.joinToString(",") { "${it.key.name}=${it.value}" }

    private fun decode(text: String): Map<AnalyticsData, Boolean> =
        text.split(',').filter { it.isNotEmpty() }.associate { it.substringBefore('=').let(AnalyticsData::valueOf) to it.substringAfter('=').toBoolean() }
}
