/*
 * Does one of four unrelated jobs, chosen by an integer selector, and casts the target and
 * argument to whatever that job needs. Selector 0 asks the rate manager to show its dialog.
 * Selector 1 migrates the stored GDPR consent to a freshly synced vendor list. Selector 2 binds a
 * consent request state onto the consent fragment's views. Any other selector passes consent info
 * to a fragment target and returns that call's result; the first three branches return Unit. No
 * state is kept between calls apart from the two constructor values.
 */
package app.rate

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import app.consent.bits.getLength
import app.consent.flow.ConsentFlowController
import app.consent.flow.ConsentUpdater
import app.consent.flow.GdprConsentState
import app.consent.ui.ConsentRequestFragment
import app.consent.ui.ConsentRequestState
import com.lorrafen.ads.fragmentation.MolocoFragment
import consent2.ConsentInfo
import com.lorrafen.sudoku.match.R
import consent.log.ConsentLog
import java.util.logging.Level
import syncmodel.SyncRequestDto
import textlinks.LinkSpannable
import vendorlist.ConsentScheduler
import vendorlist.VendorListData
import vendorlist.VendorListState
import vendorlist.VendorListUtils

/**
 * The selector decides both the type target must have and the type of p1; a mismatched pair fails
 * with ClassCastException at the first cast.
 */
class ConsentLambda(val target: Any, val selector: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            val p1 = p1 as Long
            (target as RateManager).tryShowRateDialog()
            Unit
        }
        1 -> {
            // The synced payload must hold VendorListData. The controller's settings supply the
            // current GDPR state and any stored vendor-list state info, and whether that info is
            // null decides which path runs below.
            val syncedVendorList = (p1 as SyncRequestDto).value as VendorListData
            val controller = target as ConsentFlowController
            val settings = controller.settings
            val oldGdprState = settings.getState() as GdprConsentState
            val consentStateInfo = settings.getVendorListStateInfo()
            // By default the GDPR state stays as it was and there is no new vendor-list state, so
            // the final update is skipped unless a branch below assigns one.
            var newGdprState: GdprConsentState = oldGdprState
            var newVendorsState: VendorListState? = null
            val scheduler = controller.scheduler
            // With no stored info there is nothing to carry over, so the GDPR state is kept and
            // any vendor-list state comes only from the synced list.
            if (consentStateInfo == null) {
                // Only the states with ordinal 1 and 2 get a vendor list state built from the new list
                when (oldGdprState.ordinal) {
                    0, 3 -> Unit
                    1 -> {
                        newVendorsState = scheduler.createVendorListState(syncedVendorList, true, true, true, true)
                    }

                    2 -> {
                        newVendorsState = scheduler.createVendorListState(syncedVendorList, false, false, false, false)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                // oldLegIntVendors and oldVendors are the stored legitimate-interest and consent
                // purpose bit sets; the stored vendor bits are read separately further down.
                val oldLegIntVendors = consentStateInfo.legIntPurposes
                val oldVendors = consentStateInfo.purposes
                val specVersion = consentStateInfo.specVersion

                // The cases are tried in order. Spec version 3 keeps the old state, so even
                // ACCEPTED survives. Otherwise ACCEPTED drops to PARTIAL, empty sets for both
                // purpose kinds give REJECTED, and anything else gives PARTIAL. Example: spec 2,
                // state REJECTED, no consent purposes but some legInt purposes, yields PARTIAL.
                newGdprState = when {
                    specVersion == 3 -> oldGdprState
                    oldGdprState == GdprConsentState.ACCEPTED -> GdprConsentState.PARTIAL
                    oldVendors.isEmpty() -> if (oldLegIntVendors.isEmpty()) {
                        GdprConsentState.REJECTED
                    } else {
                        // Scans for a set bit; the result is PARTIAL either way
                        for (i in 0 until oldLegIntVendors.getLength()) {
                            if (oldLegIntVendors.get(i)) break
                        }
                        GdprConsentState.PARTIAL
                    }

                    else -> {
                        // Scans for a set bit; the result is PARTIAL either way
                        for (i in 0 until oldVendors.getLength()) {
                            if (oldVendors.get(i)) break
                        }
                        GdprConsentState.PARTIAL
                    }
                }

                val vendors = syncedVendorList.vendors
                val oldLegIntVendorConsents = consentStateInfo.legIntVendors
                val oldVendorConsents = consentStateInfo.vendors
                // Spec version 3 keeps the stored purposes and spec version and rebuilds only the
                // vendor bit sets against the new list. Every other version also rebuilds the
                // purpose sets and moves to the synced list's spec version.
                if (specVersion == 3) {
                    val consentVendorIds = VendorListUtils.getConsentVendorIds(vendors)
                    val legIntVendorIds = VendorListUtils.getLegIntVendorIds(vendors)
                    val maxVendorId = VendorListUtils.getMaxVendorId(vendors)
                    // Both vendor sets are sized to the highest vendor id in the synced list, and
                    // only vendors in that list are visited, so vendors dropped from the list
                    // carry nothing over.
                    val newVendorConsents = ConsentScheduler.createBitSet(maxVendorId, false, null)
                    val newLegIntVendorConsents = ConsentScheduler.createBitSet(maxVendorId, false, null)
                    // A REJECTED result skips the loop and leaves both vendor sets as createBitSet
                    // returned them.
                    if (newGdprState != GdprConsentState.REJECTED) {
                        for (vendor in vendors) {
                            val vendorId = vendor.id
                            // Only ids up to the stored vendor bit length are looked up; a vendor
                            // beyond that length gets no bit written here.
                            if (vendorId <= oldVendorConsents.getLength()) {
                                // A vendor keeps consent only if three things hold: the new list
                                // marks it for consent, it had consent before, and either one of
                                // its purposes had stored consent or it is a special vendor.
                                // Example: vendor 7, stored bit set, listed for consent, with
                                // purposes 2 and 4 where only 4 was granted, keeps consent.
                                val consent = vendorId in consentVendorIds && oldVendorConsents.get(vendorId) &&
                                    (vendor.purposes.any { oldVendors.get(it.id) } ||
                                        vendorId in VendorListUtils.getSpecialVendorIds(vendors))
                                newVendorConsents.set(vendorId, consent)
                                // Legitimate interest follows the same rule, checked against the
                                // stored legInt purposes, but with no special-vendor exception.
                                val legIntConsent =
                                    vendorId in legIntVendorIds && oldLegIntVendorConsents.get(vendorId) &&
                                        vendor.legIntPurposes.any { oldLegIntVendors.get(it.id) }
                                newLegIntVendorConsents.set(vendorId, legIntConsent)
                            }
                        }
                    }
                    val log = ConsentLog.log
                    if (log.enabled) {
                        log.logger.log(
                            Level.CONFIG,
                            "[Migrate] vendorList ${consentStateInfo.vendorListVersion} -> ${syncedVendorList.vendorListVersion}"
                        )
                    }
                    // The new state pairs the stored spec version and purposes with the synced
                    // list's version and the rebuilt vendor sets.
                    newVendorsState = VendorListState.create(
                        consentStateInfo.specVersion,
                        syncedVendorList.vendorListVersion,
                        consentStateInfo.purposes,
                        consentStateInfo.legIntPurposes,
                        newVendorConsents,
                        newLegIntVendorConsents
                    )
                } else {
                    val consentVendorIds = VendorListUtils.getConsentVendorIds(vendors)
                    val legIntVendorIds = VendorListUtils.getLegIntVendorIds(vendors)
                    val maxVendorId = VendorListUtils.getMaxVendorId(vendors)
                    val newVendorConsents = ConsentScheduler.createBitSet(maxVendorId, false, null)
                    val newLegIntVendorConsents = ConsentScheduler.createBitSet(maxVendorId, false, null)
                    // Purpose sets are sized to the highest purpose id in the synced list. Only
                    // the ids in PURPOSE_IDS and LEG_INT_PURPOSE_IDS are written, each one set
                    // when the new state is ACCEPTED or when the same id was granted before.
                    val maxPurposeId = VendorListUtils.getMaxPurposeId(syncedVendorList.purposes)
                    val newPurposes = ConsentScheduler.createBitSet(maxPurposeId, false, null)
                    val newLegIntPurposes = ConsentScheduler.createBitSet(maxPurposeId, false, null)
                    val accepted = newGdprState == GdprConsentState.ACCEPTED
                    for (purposeId in VendorListUtils.PURPOSE_IDS) {
                        val id = purposeId.toInt()
                        newPurposes.set(id, accepted || oldVendors.get(id))
                    }
                    for (purposeId in VendorListUtils.LEG_INT_PURPOSE_IDS) {
                        val id = purposeId.toInt()
                        newLegIntPurposes.set(id, accepted || oldLegIntVendors.get(id))
                    }
                    // Vendors are filtered as in the spec-3 path, except that each vendor's
                    // purposes are checked against the rebuilt purpose sets rather than the stored
                    // ones.
                    if (newGdprState != GdprConsentState.REJECTED) {
                        for (vendor in vendors) {
                            val vendorId = vendor.id
                            if (vendorId <= oldVendorConsents.getLength()) {
                                val consent = vendorId in consentVendorIds && oldVendorConsents.get(vendorId) &&
                                    (vendor.purposes.any { newPurposes.get(it.id) } ||
                                        vendorId in VendorListUtils.getSpecialVendorIds(vendors))
                                newVendorConsents.set(vendorId, consent)
                                val legIntConsent =
                                    vendorId in legIntVendorIds && oldLegIntVendorConsents.get(vendorId) &&
                                        vendor.legIntPurposes.any { newLegIntPurposes.get(it.id) }
                                newLegIntVendorConsents.set(vendorId, legIntConsent)
                            }
                        }
                    }
                    val log = ConsentLog.log
                    if (log.enabled) {
                        log.logger.log(
                            Level.CONFIG,
                            "[Migrate] specification $specVersion -> ${syncedVendorList.specVersion}"
                        )
                    }
                    if (log.enabled) {
                        log.logger.log(Level.CONFIG, "[Migrate] purposes $oldVendors -> $newPurposes")
                    }
                    if (log.enabled) {
                        log.logger.log(Level.CONFIG, "[Migrate] legInt $oldLegIntVendors -> $newLegIntPurposes")
                    }
                    // Unlike the spec-3 path, the new state takes the synced list's spec version
                    // along with the rebuilt purpose sets.
                    newVendorsState = VendorListState.create(
                        syncedVendorList.specVersion,
                        syncedVendorList.vendorListVersion,
                        newPurposes,
                        newLegIntPurposes,
                        newVendorConsents,
                        newLegIntVendorConsents
                    )
                }
            }

            val log = ConsentLog.log
            if (log.enabled) {
                log.logger.log(
                    Level.CONFIG,
                    "[ConsentMigrate] VendorList change detected, state=$oldGdprState -> newState=$newGdprState, has vendorListStateInfo=${consentStateInfo != null}"
                )
            }
            // The state is still null only when there was no stored info and the old ordinal was 0
            // or 3; in that case the settings are left untouched.
            if (newVendorsState != null) {
                ConsentUpdater.Companion.updateConsent(
                    controller.settings,
                    newGdprState,
                    syncedVendorList,
                    newVendorsState,
                    null,
                    8
                )
            }

            Unit
        }
        2 -> {
            // Binds the state to the fragment. A null string resource gives empty text and hides
            // that view.
            val p1 = p1 as ConsentRequestState
            val target = target as ConsentRequestFragment
            val binding = target.binding
            val messageRes = p1.messageRes
            val message = messageRes?.run(target::getString) ?: ""
            binding.message.apply {
                text = message
                isVisible = messageRes != null
            }
            val labelRes = p1.labelRes
            val label = labelRes?.run(target::getString) ?: ""
            target.binding.label.apply {
                text = label
                isVisible = labelRes != null
            }
            val buttonTextRes = p1.buttonTextRes
            val buttonText = buttonTextRes?.run(target::getString) ?: ""
            // The confirm button and the container show only when the toolbar is hidden, and the
            // toolbar shows only when showToolbar is set.
            target.binding.confirmButton.apply {
                text = buttonText
                isVisible = !p1.showToolbar
            }
            target.binding.toolbar.isVisible = p1.showToolbar
            target.binding.container.isVisible = !p1.showToolbar
            // Clicks on subtitle links go back to the fragment together with the state that
            // produced the text.
            target.binding.subtitle.text = LinkSpannable(
                p1.subtitleText.toSpanned(target.viewModel.textStyle)
            ) { url ->
                target.onLinkClick(url, p1)
            }
            val secondaryButtonRes = p1.secondaryButtonRes
            // The click listener is set again on every bind. When secondaryButtonRes is null the
            // button is hidden and its text is empty.
            target.binding.cancelButton.apply {
                isVisible = secondaryButtonRes != null
                text = secondaryButtonRes?.run(target::getString) ?: ""
                setOnClickListener {
                    target.onSecondaryButtonClick()
                }
            }
            // Scroll indicators need measured content. If the view is laid out and no layout is
            // pending, they update now; otherwise the update waits for the next layout pass.
            target.binding.content.apply {
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    target.updateScrollIndicators()
                } else {
                    doOnNextLayout { target.updateScrollIndicators() }
                }
            }
            target.binding.footer.apply {
                // Assigning layoutParams back makes the footer request a new layout that uses the
                // changed bias.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Expanded states use the centre bias and all other states use the default
                    // bias. The value is read as a raw float through TypedValue, with references
                    // resolved.
                    val verticalBiasResId = if (p1 is ConsentRequestState.Expanded) {
                        R.dimen.eb_consent_consentRequest_content_verticalBiasCenter
                    } else {
                        R.dimen.eb_consent_consentRequest_content_verticalBiasDefault
                    }
                    val verticalBiasTv = TypedValue()
                    context.resources.getValue(verticalBiasResId, verticalBiasTv, true)
                    verticalBias = verticalBiasTv.float
                }
            }
            Unit
        }

        else -> MolocoFragment.applyIabConsent(target as MolocoFragment, p1 as ConsentInfo)
    }

}
