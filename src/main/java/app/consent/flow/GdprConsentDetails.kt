package app.consent.flow

import app.consent.bits.BitArray

/**
 * What the stored GDPR consent holds for the sync: the vendor and purpose bits ([vendorData],
 * [status] 3 when all four are there), each purpose's consent, and the TCF and GPP strings.
 */
data class GdprConsentDetails(
    val vendorData: VendorData?,
    val purposeData: PurposeData?,
    val tcfConsentString: String?,
    val gppConsentString: String?
) {
    data class VendorData(
        val status: Int,
        val standardVendors: BitArray,
        val consentVendors: BitArray,
        val standardPurposes: BitArray,
        val consentPurposes: BitArray
    )

    data class PurposeData(val consents: Map<String, Boolean>)
}
