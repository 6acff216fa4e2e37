package manager

import consent.preferences.PreferenceStore
import consent.preferences.StoredState

import io.reactivex.rxjava3.core.Observable

import rx.ObservableUtils

/**
 * The consent module as the consent sync reads it: each stored consent with its changes and its
 * value as text, and what the sync body is made of.
 */
class ConsentManager(private val consent: consent2.ConsentManager, store: PreferenceStore) {

    /** A stored value: its changes and its value as text. */
    open class Stored(source: io.reactivex.Observable<Unit>, private val read: () -> String) {
        val changes: Observable<Unit> = ObservableUtils.v3(source)
        val value: String
            get() = read()
    }

    /** A stored consent state, when it was given, and its changes. */
    open class StoredStatus<T : Enum<T>>(private val stored: StoredState<T>) : Stored(stored.stateChanges, { stored.getValue().name }) {
        val state: T
            get() = stored.getValue()
        val timestamp: Long
            get() = stored.timestamp
    }

    /** The GDPR consent with what the sync sends of it: the TCF details and TC string, its IAB version. */
    inner class GdprStatus : StoredStatus<gdpr.GdprValue>(consent.gdpr) {
        val details
            get() = consent.gdprConsentSettings.details()
        val iabStorage = IabStorage()
    }

    /** The IAB TCF storage: the TCF version of the stored consent (-1: none) and the TC string. */
    inner class IabStorage {
        val version: Int
            get() = consent.gdprConsentSettings.getVendorListStateInfo()?.specVersion ?: -1
        val preferences = IabPreferences()
    }

    inner class IabPreferences {
        val consentString = consent.settings.consentString()
    }

    inner class RegionStatus : Stored(consent.regions.regionChanges.map { }, { consent.regions.getRegion().code }) {
        val preferences = this
        /** The user's region as the consent module stores it. */
        val userRegion = consent.regionPrefs.region
    }

    inner class GdprSettings {
        /** The consent for the program's own analytics given with the ads consent (none: empty). */
        val analyticsConsent
            get() = consent.ads.analyticsConsents() ?: com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListStateInfo(emptyMap(), emptyMap())
    }

    /** The CCPA choice (the consent module's); the privacy settings screen gives it. */
    val ccpa = consent.ccpa

    fun observeReady(): Observable<Boolean> = ObservableUtils.v3(consent.engine.readyFlow)

    fun isAdsConsentGiven(): Boolean = consent.engine.isAdsConsentGiven()

    /** The easy consent. */
    val consentStatus = StoredStatus(consent.easyConsent)
    val privacyStatus = consentStatus

    val gdprStatus = GdprStatus()

    /** The ads consent. */
    val consentState = StoredStatus(consent.ads)

    val regionPrefs = RegionStatus()

    /** The CCPA choice. */
    val privacyStore = StoredStatus(ccpa)

    val gdprSettings = GdprSettings()
}
