package gdpr

import consent.preferences.PreferenceStore
import consent.preferences.StoredState

/** The user's GDPR consent, stored. */
class GdprConsentApi(store: PreferenceStore) : StoredState<GdprValue>(store, "gdprConsentState", GdprValue.UNKNOWN)
