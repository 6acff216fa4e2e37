package settings

import com.f2prateek.rx.preferences2.Preference

import consent.preferences.PreferenceStore

/**
 * The stored consent settings: the analytics list's version, and the consent strings that the ad
 * networks are handed (the TCF consent string and the US privacy string; empty until set).
 */
class ConsentSettings(private val store: PreferenceStore) {

    fun analyticsListVersion(): Preference<Int> = store.preferences.rx.getInteger(store.key("analyticsListVersion"))

    fun consentString(): Preference<String> = store.preferences.rx.getString(store.key("consentString"))

    fun usPrivacyString(): Preference<String> = store.preferences.rx.getString(store.key("usPrivacyString"))

    /** Google's additional-consent string given with the TC string. */
    fun additionalConsentString(): Preference<String> = store.preferences.rx.getString(store.key("additionalConsentString"))
}
