package app.consent.flow

import com.iabtcf.encoder.TCStringEncoder

import consent.log.ConsentLog

import java.time.Instant

import vendorlist.VendorListData
import vendorlist.VendorListState

/** Stores a GDPR consent with its TC string. */
class ConsentUpdater {

    companion object {

        /**
         * Stores [state] with the bits of [vendorListState] for [vendorList], encoding them as an
         * IAB TCF v2 TC string (core segment, base64url). [additionalConsent] and [flags] are not
         * read: the TC string alone is written.
         */
        @JvmStatic
        fun updateConsent(
            settings: ConsentSettings,
            state: ConsentState,
            vendorList: VendorListData,
            vendorListState: VendorListState,
            @Suppress("UNUSED_PARAMETER") additionalConsent: String?,
            @Suppress("UNUSED_PARAMETER") flags: Int
        ) {
            val tcString = encode(vendorList, vendorListState)
            ConsentLog.fine { "[ConsentUpdater] state=$state, vendorList=${vendorList.vendorListVersion}, tcString=$tcString" }
            settings.update(state, vendorListState, tcString)
        }

        /** The TC string of [bits] for [vendorList]. */
        @JvmStatic
        fun encode(vendorList: VendorListData, bits: VendorListState): String {
            val now = Instant.now()
            val builder = TCStringEncoder.newBuilder()
                .version(2)
                .created(now)
                .lastUpdated(now)
                .cmpId(CMP_ID)
                .cmpVersion(1)
                .consentScreen(1)
                .consentLanguage("EN")
                .vendorListVersion(bits.vendorListVersion)
                .tcfPolicyVersion(vendorList.policyVersion)
                .isServiceSpecific(true)
            (1..bits.purposes.length).filter { bits.purposes[it] }.forEach { builder.addPurposesConsent(it) }
            (1..bits.legIntPurposes.length).filter { bits.legIntPurposes[it] }.forEach { builder.addPurposesLITransparency(it) }
            (1..bits.vendors.length).filter { bits.vendors[it] }.forEach { builder.addVendorConsent(it) }
            (1..bits.legIntVendors.length).filter { bits.legIntVendors[it] }.forEach { builder.addVendorLegitimateInterest(it) }
            return builder.encode()
        }

        /** The consent platform's id in the TC string. */
        private const val CMP_ID = 2
    }
}
