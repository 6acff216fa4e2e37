package privacy

import consent.preferences.PreferenceStore
import consent.preferences.StoredState

import easyconsent.EasyConsentValue

/** The easy consent the user gave, stored. */
class PrivacyStore(store: PreferenceStore) : StoredState<EasyConsentValue>(store, "easyConsentState", EasyConsentValue.UNKNOWN)
