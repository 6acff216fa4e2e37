package consent2

import eprivacy.UsPrivacyState

import gdpr.GdprConsentApi

import prefs.RegionPrefs

/** The consent stores that the engine hands to its readers. */
interface ConsentComponents {

    fun getGdprSettings(): GdprConsentApi

    fun getAdsSettings(): UsPrivacyState

    fun getConsentStorage(): RegionPrefs
}
