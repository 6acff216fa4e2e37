package consent2

import app.consent.flow.ConsentSettings

import gdpr.GdprValue

import vendorlist.VendorListState

/**
 * The stored GDPR consent as a consent screen changes it (ConsentManagerImpl.gdprConsent): the
 * screen names the bits it edits ([source]), [prepareUpdate] takes them as they stand, and
 * [update] stores them with the state, the TC string and the additional-consent string.
 */
class GdprConsentEditor(private val settings: ConsentSettings, private val strings: settings.ConsentSettings) {

    /** The bits that the screen on show edits. */
    @Volatile
    var source: (() -> VendorListState)? = null

    private var pending: VendorListState? = null

    fun prepareUpdate() {
        pending = source?.invoke()
    }

    fun update(state: GdprValue, vendorListVersion: Int, consentString: String, additionalConsent: String) {
        strings.additionalConsentString().set(additionalConsent)
        settings.update(state, pending?.copy(vendorListVersion = vendorListVersion), consentString)
    }
}
