package consent2

/**
 * The consent that the ad networks are handed: whether the GDPR and the CCPA apply, with the TCF
 * consent string and the US privacy string.
 */
data class ConsentInfo(
    val isGdprApplies: Boolean,
    val isCcpaApplies: Boolean,
    val tcfString: String,
    val ccpaString: String
)
