package app.consent.flow

import consent.log.ConsentLog

import java.util.logging.Level

import vendorlist.ConsentScheduler
import vendorlist.VendorListData
import vendorlist.VendorListState
import vendorlist.VendorListUtils

/**
 * Migrates the stored GDPR consent to a new vendor list. This is app/rate/ConsentLambda's kind 1
 * (its target the ConsentFlowController's settings and scheduler), reached directly until
 * ConsentLambda comes into the build with its consent-screen kind (2): then the consent module
 * hands the vendor list changes to ConsentLambda(controller, 1) and this copy goes.
 */
class VendorListMigration(val settings: ConsentSettings, val scheduler: ConsentScheduler) {

    fun migrate(syncedVendorList: VendorListData) {
        val oldGdprState = settings.getState()
        val consentStateInfo = settings.getVendorListStateInfo()
        var newGdprState: GdprConsentState = oldGdprState
        var newVendorsState: VendorListState? = null
        if (consentStateInfo == null) {
            // Only the states with ordinal 1 and 2 get a vendor list state built from the new list
            when (oldGdprState.ordinal) {
                0, 3 -> Unit
                1 -> newVendorsState = scheduler.createVendorListState(syncedVendorList, true, true, true, true)
                2 -> newVendorsState = scheduler.createVendorListState(syncedVendorList, false, false, false, false)
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            // These two hold the stored purpose bits, not vendor bits
            val oldLegIntVendors = consentStateInfo.legIntPurposes
            val oldVendors = consentStateInfo.purposes
            val specVersion = consentStateInfo.specVersion
            // Spec version 3 keeps the state. Otherwise ACCEPTED drops to PARTIAL, two empty
            // purpose sets give REJECTED, and anything else becomes PARTIAL.
            newGdprState = when {
                specVersion == 3 -> oldGdprState
                oldGdprState == GdprConsentState.ACCEPTED -> GdprConsentState.PARTIAL
                oldVendors.isEmpty() -> if (oldLegIntVendors.isEmpty()) GdprConsentState.REJECTED else GdprConsentState.PARTIAL
                else -> GdprConsentState.PARTIAL
            }
            val vendors = syncedVendorList.vendors
            val oldLegIntVendorConsents = consentStateInfo.legIntVendors
            val oldVendorConsents = consentStateInfo.vendors
            val consentVendorIds = VendorListUtils.getConsentVendorIds(vendors)
            val legIntVendorIds = VendorListUtils.getLegIntVendorIds(vendors)
            val maxVendorId = VendorListUtils.getMaxVendorId(vendors)
            val newVendorConsents = ConsentScheduler.createBitSet(maxVendorId, false, null)
            val newLegIntVendorConsents = ConsentScheduler.createBitSet(maxVendorId, false, null)
            // Same spec version: stored purposes are kept; other ones: rebuilt over the known ids
            val purposes = if (specVersion == 3) oldVendors else {
                ConsentScheduler.createBitSet(VendorListUtils.getMaxPurposeId(syncedVendorList.purposes), false, null).apply {
                    for (id in VendorListUtils.PURPOSE_IDS) setBitTo(id.toInt(), newGdprState == GdprConsentState.ACCEPTED || oldVendors[id.toInt()])
                }
            }
            val legIntPurposes = if (specVersion == 3) oldLegIntVendors else {
                ConsentScheduler.createBitSet(VendorListUtils.getMaxPurposeId(syncedVendorList.purposes), false, null).apply {
                    for (id in VendorListUtils.LEG_INT_PURPOSE_IDS) setBitTo(id.toInt(), newGdprState == GdprConsentState.ACCEPTED || oldLegIntVendors[id.toInt()])
                }
            }
            // REJECTED leaves every vendor bit false
            if (newGdprState != GdprConsentState.REJECTED) {
                for (vendor in vendors) {
                    val vendorId = vendor.id
                    // Vendors past the stored bits were never answered: their bits stay false
                    if (vendorId <= oldVendorConsents.length) {
                        val consent = vendorId in consentVendorIds && oldVendorConsents[vendorId] &&
                            (vendor.purposes.any { purposes[it.id] } || vendorId in VendorListUtils.getSpecialVendorIds(vendors))
                        newVendorConsents.setBitTo(vendorId, consent)
                        val legIntConsent = vendorId in legIntVendorIds && oldLegIntVendorConsents[vendorId] &&
                            vendor.legIntPurposes.any { legIntPurposes[it.id] }
                        newLegIntVendorConsents.setBitTo(vendorId, legIntConsent)
                    }
                }
            }
            val log = ConsentLog.log
            if (log.enabled) {
                log.logger.log(Level.CONFIG, "[Migrate] vendorList ${consentStateInfo.vendorListVersion} -> ${syncedVendorList.vendorListVersion}")
            }
            newVendorsState = VendorListState.create(
                if (specVersion == 3) specVersion else syncedVendorList.specVersion,
                syncedVendorList.vendorListVersion,
                purposes,
                legIntPurposes,
                newVendorConsents,
                newLegIntVendorConsents
            )
        }
        val log = ConsentLog.log
        if (log.enabled) {
            log.logger.log(
                Level.CONFIG,
                "[ConsentMigrate] VendorList change detected, state=$oldGdprState -> newState=$newGdprState, has vendorListStateInfo=${consentStateInfo != null}"
            )
        }
        // Null only when no state info existed and the state ordinal was 0 or 3: nothing is written
        if (newVendorsState != null) {
            ConsentUpdater.updateConsent(settings, newGdprState, syncedVendorList, newVendorsState, null, 8)
        }
    }
}
