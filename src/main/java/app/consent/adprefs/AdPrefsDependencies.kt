package app.consent.adprefs

import app.consent.flow.GdprConsentDetails
import app.consent.flow.GdprConsentState

import consent2.ConsentManager

import io.reactivex.Single

import partners.Vendor

import region.RegionValue

import vendorlist.VendorListData
import vendorlist.VendorListProvider

/** What the ad preferences load their list from: the consent module's stores. */
class AdPrefsDependencies(consent: ConsentManager) {

    /** The vendor list and the stored GDPR consent. */
    val flowRepository = FlowRepository(consent)

    val partnerRepository = PartnerRepository()

    /** The device's region. */
    val deviceInfo = DeviceInfo(consent)

    class FlowRepository(private val consent: ConsentManager) {

        val vendorListProvider: VendorListProvider = consent.vendorLists

        /** The stored GDPR state with its bits and strings. */
        fun consentState(): Single<Pair<GdprConsentState, GdprConsentDetails>> =
            Single.fromCallable { consent.gdpr.getValue() to consent.gdprConsentSettings.details() }
    }

    class PartnerRepository {

        /**
         * Google's additional-consent providers (AGAP): the program names no source of their list,
         * so there are none.
         */
        val agapPartnerSource = PartnerSource { emptyList() }

        /** Which of the vendor list's vendors are partners of this app: all of them. */
        fun filter(): (VendorListData.Vendor) -> Boolean = { true }
    }

    fun interface PartnerSource {
        fun fetch(): List<Vendor>
    }

    class DeviceInfo(private val consent: ConsentManager) {
        fun region(): RegionValue = consent.regions.getRegion()
    }
}
