package app.consent.flow

import consent.log.ConsentLog
import consent2.ConsentManagerImpl
import ke.ConsentStore
import re.StateTracker
import consent.analytics.PolicyTracker
import vendorlist.ConsentScheduler
import vendorlist.VendorListLoader
import vendorlist.VendorListTracker
import ve.UsPrivacyManager
import eprivacy.UsPrivacyValue as UsPrivacyState
import vj.handleErrors
import java.util.logging.Level

/**
 * Wires the vendor list, consent state and US privacy streams once, at construction; every
 * subscription runs on the same scheduler.
 */
class ConsentFlowController(
    consentManager: ConsentManagerImpl,
    settings: ConsentSettings,
    store: ConsentStore,
    consentInfo: UsPrivacyManager
) {

    val settings = settings

    /** Builds the vendor list states of the consent's migration to a new list. */
    val scheduler = ConsentScheduler()
    private val store = store
    internal val consentInfo = consentInfo
    internal val consentManager = consentManager

    /** Tells the consent's listeners of a change (androidx.room.j's kind 6, after the GDPR applies flag). */
    fun notifyChanged() = consentManager.listeners.notifyChanged()

    private val vendorListTracker = VendorListTracker
    private val state = StateTracker
    private val policy = PolicyTracker

    private val blockedCodes = setOf(2878)

    init {
        val scheduler = nu.a_2.b
        val vendorListSettings = settings.vendorListSettings
        // ACCEPTED without a consent string or vendor list version is inconsistent, so the vendor
        // list is reloaded and the store repairs the state from the result.
        if (settings.currentState() == ConsentState.ACCEPTED &&
            (settings.consentString() == null || settings.vendorListVersion() == null)
        ) {
            val log = ConsentLog.log
            if (log.enabled) {
                log.logger.log(Level.FINE, "Wrong consent state detected: running a fix")
            }
            val vendorListRequest = VendorListLoader.load(vendorListSettings, null, 13)
            val vendorListLoaded = cu.k_2(vendorListRequest) { true }
            // A failed vendor list request is treated as "not loaded"
            val vendorListResult = cu.m_2(vendorListLoaded, { false }, null)
            cu.g(vendorListResult) { loaded -> store.fixConsentState(loaded) }
                .h(scheduler)
                .e()
        }

        val resetFlow = consentManager.resetFlow.observe()
        val vendorListChanges = bu.r_2(vendorListSettings.changes)
        val combined = ot.j.g(resetFlow, vendorListChanges) { reset, vendorList -> reset to vendorList }
        // Pairs seen while a reset is in progress are dropped, so the policy is applied only
        // outside a reset.
        val filtered = bu.k_2(combined) { (reset, _) -> !reset }
        // The codes in blockedCodes are passed with every vendor list the policy resolves.
        val resolved = bu.o_2(filtered) { (_, vendorList) -> policy.apply(vendorList, blockedCodes) }
        val noOpConsumer = ut.a_2.d
        val noOpAction = ut.a_2.c
        bu.g(resolved.handleErrors(), { vendorListTracker.track(it) }, noOpConsumer, noOpAction)
            .u(scheduler)
            .q()

        val consentStateChanges = settings.consentStateHolder.changes
        // The filter checks the current state, not the emitted value, so only changes that leave
        // the state ACCEPTED reach the tracker.
        val acceptedStateChanges = zt.f(consentStateChanges) { settings.currentState() == ConsentState.ACCEPTED }
        val consentStatePeek = zt.h(acceptedStateChanges, { state.onConsentStateChanged(it) }, noOpConsumer)
        val consentStateSource = zt.i(consentStatePeek, scheduler)
        val errorHandler = ut.a_2.e
        consentStateSource.b(zt.b_2(noOpConsumer, errorHandler, noOpAction))

        if (consentInfo.state() == UsPrivacyState.UNKNOWN) {
            // Waits for the first known US privacy state
            val knownState = bu.k_2(consentInfo.stateSubject) { consentInfo.state() != UsPrivacyState.UNKNOWN }
            // Only the first known state is reported here; later changes go through the stream
            // below.
            val firstKnownState = bu.i(knownState)
            cu.g(firstKnownState) { policy.onUsPrivacyStateResolved(it) }
                .h(scheduler)
                .e()
        }

        val usPrivacyChanges = consentInfo.settings.changes
        // Changes made while the state is still UNKNOWN are skipped, so the tracker sees known
        // states only.
        val knownUsPrivacyChanges = zt.f(usPrivacyChanges) { consentInfo.state() != UsPrivacyState.UNKNOWN }
        val usPrivacyPeek = zt.h(knownUsPrivacyChanges, { state.onUsPrivacyChanged(it) }, noOpConsumer)
        zt.i(usPrivacyPeek, scheduler).b(zt.b_2(noOpConsumer, errorHandler, noOpAction))
    }
}
