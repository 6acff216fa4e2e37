package app.consent.flow

import vendorlist.VendorListData
import vendorlist.VendorListState

/**
 * Stores a GDPR consent given for a whole vendor list (com.adjust.sdk.SwitchedFunction's kind 3 accepts all):
 * the vendor consent made from the list ([vendorConsentFactory]) and the consent of the partners
 * ([partnerList], [partnerConsentMapper]).
 */
interface GdprConsentManager {

    val vendorConsentFactory: VendorConsentFactory

    val partnerList: PartnerList

    val partnerConsentMapper: PartnerConsentMapper

    fun updateConsent(state: GdprConsentState, vendorList: VendorListData, vendorConsent: VendorListState, partnerConsents: Map<String, Boolean>)

    fun interface VendorConsentFactory {
        fun create(vendorList: VendorListData, purposes: Boolean, legIntPurposes: Boolean, vendors: Boolean, legIntVendors: Boolean): VendorListState
    }

    interface PartnerList {
        val partners: List<String>
    }

    fun interface PartnerConsentMapper {
        fun map(partners: List<String>): Map<String, Boolean>
    }
}
