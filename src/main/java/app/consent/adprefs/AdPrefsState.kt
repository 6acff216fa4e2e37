package app.consent.adprefs

import app.consent.bits.ConsentBitSet
import app.consent.flow.ConsentUpdater

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

import consent2.ads.AdsPreferences

import partners.Vendor

import vendorlist.VendorListData
import vendorlist.VendorListState
import vendorlist.VendorListUtils

/**
 * The choice that the ad preferences edit for [vendorList]: a bit (ids from 1) for the consent to
 * each purpose and vendor and for the legitimate interest of each, starting from the stored
 * consent; the analytics consents stored with it ([analyticsStates]).
 */
class AdPrefsState(
    val vendorList: VendorListData,
    private val state: VendorListState,
    private val agapPartners: List<Vendor>,
    private val storedAnalytics: Map<AnalyticsData, Boolean>,
    private val analyticsListVersion: Int
) {
    val purposeIds: List<Int> = vendorList.purposes.map { it.id }

    /** The vendors that ask consent, or act for special purposes only. */
    val vendorIds: List<Int> = (VendorListUtils.getConsentVendorIds(vendorList.vendors) +
        VendorListUtils.getSpecialVendorIds(vendorList.vendors)).sorted()

    val vendorListVersion: Int
        get() = vendorList.vendorListVersion

    /** Whether the user changed the choice since it was stored. */
    var changed = false
        private set

    fun purposeConsents(): ConsentBitSet = state.purposes

    fun legIntPurposes(): ConsentBitSet = state.legIntPurposes

    fun vendorConsents(): ConsentBitSet = state.vendors

    /** The purpose consents, under the name the list's listeners read. */
    fun bits(): ConsentBitSet = purposeConsents()

    fun setChanged(value: Boolean) {
        changed = value
    }

    fun setPending(value: Boolean) = setChanged(value)

    /**
     * The analytics services the user chose on this screen; the screen shows no row for them, so
     * none (their consent follows the purposes: [adsPreferences]).
     */
    val selectedAnalytics: Map<AnalyticsData, Boolean>? = null

    /** The analytics consents that are stored. */
    fun analyticsStates(): Map<AnalyticsData, Boolean> = storedAnalytics

    /** The consent of each analytics service: given when each of its purposes is. */
    fun adsPreferences() = AdsPreferences(
        AnalyticsData.analyticsList.associateWith { data -> data.purposes.all { state.purposes[it] } },
        analyticsListVersion
    )

    /**
     * The vendors follow the purposes: a vendor has consent when it asks for it and one of its
     * purposes is on (a vendor of special purposes only, when any purpose is on), and its
     * legitimate interest stands when one of its leg. int. purposes does.
     */
    fun applyPurposesToVendors() {
        val anyPurpose = purposeIds.any { state.purposes[it] }
        val special = VendorListUtils.getSpecialVendorIds(vendorList.vendors)
        for (vendor in vendorList.vendors) {
            state.vendors[vendor.id] = vendor.purposes.any { state.purposes[it.id] } || (vendor.id in special && anyPurpose)
            state.legIntVendors[vendor.id] = vendor.legIntPurposes.any { state.legIntPurposes[it.id] }
        }
    }

    /** The bits to store. */
    fun vendorListState(): VendorListState = state

    /** The choice is stored. */
    fun commit() = setChanged(false)

    fun encoder() = Encoder()

    /** The strings of the choice. */
    inner class Encoder {
        fun encode() = Encoded(ConsentUpdater.encode(vendorList, state), additionalConsent())
    }

    /**
     * Google's additional-consent string (version 1): the AGAP partners consented to, which are all
     * of them while any purpose is on.
     */
    private fun additionalConsent(): String =
        "1~" + (if (purposeIds.any { state.purposes[it] }) agapPartners.map { it.id }.sorted().joinToString(".") else "")

    /** The IAB TCF v2 TC string and the additional-consent string. */
    data class Encoded(val consentString: String, val additionalConsent: String)
}
