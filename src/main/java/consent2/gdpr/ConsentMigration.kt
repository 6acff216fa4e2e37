package consent2.gdpr

import app.consent.flow.GdprConsentState
import consent2.vendorlist.VendorConsent
import vendorlist.VendorListData

/**
 * Carries an accepted GDPR consent over to a new vendor list (ResultCallbackFunction's kind 3), the
 * stored vendors mapped by [partnerListMapper]. Nothing creates it yet: the engine migrates its
 * consent through ConsentLambda's kind 1.
 */
class ConsentMigration(val gdprConsent: GdprConsent, val partnerListMapper: PartnerListMapper) {

    /** The stored GDPR consent. */
    interface GdprConsent {
        val preferences: Preferences

        fun currentState(): GdprConsentState

        fun update(state: GdprConsentState, vendorListData: VendorListData?, vendorConsent: VendorConsent?, partners: List<Int>)
    }

    /** What the stored consent keeps: the vendors' ids. */
    interface Preferences {
        val vendorIds: List<Int>
    }

    /** The vendors' ids as the new list's partners. */
    fun interface PartnerListMapper {
        fun map(vendorIds: List<Int>): List<Int>
    }
}
