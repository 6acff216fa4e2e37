package consent2

import eprivacy.UsPrivacyValue

import gdpr.GdprValue

import region.RegionValue

/**
 * The consent state that the ads area reports, made from the consent engine's state
 * (ReportingCallback kind 3), in the order it is given there.
 */
data class ConsentAdsInfo(
    val isEasyConsentAccepted: Boolean,
    val region: RegionValue,
    val isUsPrivacyApplies: Boolean,
    val usPrivacyState: UsPrivacyValue,
    val usPrivacyString: String,
    val isGdprApplies: Boolean,
    val gdprConsent: GdprValue,
    val tcString: String,
    val acString: String,
    val consentVersion: Int,
    val vendors: Map<String, Any>,
    val vendorConsents: Set<Int>,
    val shouldWaitForConsent: Boolean
)
