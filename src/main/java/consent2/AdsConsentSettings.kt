package consent2

import consent.preferences.PreferenceStore

import settings.SyncState

/** Whether the user has given the ads consent, stored. */
class AdsConsentSettings(private val store: PreferenceStore) {

    fun getEnabled(): SyncState = store.preferences.getBoolean(store.key("adsConsentGiven"))
}
