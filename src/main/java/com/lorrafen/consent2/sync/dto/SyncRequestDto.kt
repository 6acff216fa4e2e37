package com.lorrafen.consent2.sync.dto

/**
 * The consent sync's body (`POST {consent server}/api/v3/applies`, Gson): the easy consent, the ads
 * consent (GDPR and CCPA sections, region, remarketing) and the device's ids and install facts.
 */
data class SyncRequestDto(
    val easy: EasyConsentDto?,
    val ads: AdsConsentDto,
    val googleAdvertisingId: String?,
    val facebookAdvertisingId: String?,
    val privateBuild: Boolean,
    val appInstaller: String?,
    val appUpdateState: String?
) {
    data class EasyConsentDto(val state: Int, val timestamp: String)

    data class AdsConsentDto(
        val gdpr: GdprDto?,
        val ccpa: CcpaDto?,
        val userRegion: String,
        val regionCode: String,
        val remarketing: Int
    ) {
        data class GdprDto(
            val iabVersion: Int,
            val tcString: String,
            val standardVendors: String,
            val consentVendors: String,
            val standardPurposes: String,
            val consentPurposes: String,
            val purposeConsents: Map<String, Int>,
            val analytics: Map<String, Int>,
            val timestamp: String
        )

        data class CcpaDto(val optedOut: Int, val timestamp: String)
    }
}

/** The same body, under the name the request reads. */
typealias SyncPayload = SyncRequestDto
