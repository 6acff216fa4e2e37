package consent2

import eprivacy.UsPrivacyValue

/**
 * The consent that the ad networks are handed: whether the GDPR and the CCPA apply, with the TCF
 * consent string and the US privacy string, and the user's ads consent that personalisation reads.
 */
data class ConsentInfo(
    val isGdprApplies: Boolean,
    val isCcpaApplies: Boolean,
    val tcfString: String,
    val ccpaString: String,
    val adsConsent: UsPrivacyValue
)
