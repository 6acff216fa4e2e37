/*
 * Wires consent, vendor list and US privacy sources to trackers at construction, and each
 * subscription runs on the computation scheduler. It first repairs an accepted consent that lacks
 * a consent string or vendor list version. To do so it loads the vendor list and hands the store
 * whether the load succeeded. After that, emissions from each source drive the policy tracker, the
 * vendor list tracker and the state tracker.
 */
package app.consent.flow

import consent.log.ConsentLog
import consent2.ConsentManagerImpl
import consent.analytics.PolicyTracker
import vendorlist.ConsentScheduler
import vendorlist.VendorListLoader
import vendorlist.VendorListTracker
import eprivacy.UsPrivacyManager
import eprivacy.UsPrivacyValue as UsPrivacyState
import vj.handleErrors
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import vendorlist.VendorListData
import java.util.logging.Level
import io.reactivex.internal.functions.Functions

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
        // This local shadows the scheduler property, so every subscribeOn in the init block uses
        // the computation scheduler, not ConsentScheduler.
        val scheduler = Schedulers.computation()
        val vendorListSettings = settings.vendorListSettings
        if (settings.currentState() == ConsentState.ACCEPTED &&
            (settings.consentString() == null || settings.vendorListVersion() == null)
        ) {
            val log = ConsentLog.log
            if (log.enabled) {
                log.logger.log(Level.FINE, "Wrong consent state detected: running a fix")
            }
            val vendorListRequest = VendorListLoader.load(vendorListSettings, null, 13)
            val vendorListLoaded = vendorListRequest.map { true }
            // A failed vendor list request is treated as "not loaded"
            val vendorListResult = vendorListLoaded.onErrorReturn { false }
            // fixConsentState receives true when the list loaded and false when it did not.
            vendorListResult.doOnSuccess { loaded -> store.fixConsentState(loaded) }
                .subscribeOn(scheduler)
                .subscribe()
        }

        val resetFlow = consentManager.resetFlow.observe()
        val vendorListChanges = vendorListSettings.changes.hide()
        // Emits only after both sources have emitted once. After that, each change to either
        // source pairs the latest reset flag with the latest vendor list.
        val combined = Observable.combineLatest(resetFlow, vendorListChanges, BiFunction { reset: Boolean, vendorList: VendorListData -> reset to vendorList })
        // Vendor lists are dropped while a reset is under way. A later false reset flag re-emits
        // the current list.
        val filtered = combined.filter { (reset, _) -> !reset }
        // Each vendor list is resolved against blockedCodes. Because this uses flatMap, results
        // from overlapping lists may interleave.
        val resolved = filtered.flatMap { (_, vendorList) -> policy.apply(vendorList, blockedCodes) }
        val noOpConsumer = Functions.emptyConsumer<Any?>()
        val noOpAction = Functions.EMPTY_ACTION
        resolved.handleErrors().doOnNext { vendorListTracker.track(it) }
            .subscribeOn(scheduler)
            .subscribe()

        val consentStateChanges = settings.consentStateHolder.changes
        // The filter checks the settings' current state, not the emitted value. A change passes
        // only when the state at that moment is ACCEPTED.
        val acceptedStateChanges = consentStateChanges.filter { settings.currentState() == ConsentState.ACCEPTED }
        val consentStatePeek = acceptedStateChanges.doOnNext { state.onConsentStateChanged(it) }
        val consentStateSource = consentStatePeek.subscribeOn(scheduler)
        val errorHandler = Functions.ON_ERROR_MISSING
        // Errors are passed to Functions.ON_ERROR_MISSING rather than handled here.
        consentStateSource.subscribe(noOpConsumer, errorHandler, noOpAction)

        // This check runs once, at construction. If the state is already known,
        // onUsPrivacyStateResolved is never called.
        if (consentInfo.state() == UsPrivacyState.UNKNOWN) {
            // Waits for the first known US privacy state
            val knownState = consentInfo.stateSubject.filter { consentInfo.state() != UsPrivacyState.UNKNOWN }
            // Only the first match is used. firstOrError signals an error if the subject completes
            // before a match arrives.
            val firstKnownState = knownState.firstOrError()
            firstKnownState.doOnSuccess { policy.onUsPrivacyStateResolved(it) }
                .subscribeOn(scheduler)
                .subscribe()
        }

        val usPrivacyChanges = consentInfo.settings.changes
        // Like the filter above, this reads the manager's current state, so changes are skipped
        // while it is UNKNOWN.
        val knownUsPrivacyChanges = usPrivacyChanges.filter { consentInfo.state() != UsPrivacyState.UNKNOWN }
        val usPrivacyPeek = knownUsPrivacyChanges.doOnNext { state.onUsPrivacyChanged(it) }
        usPrivacyPeek.subscribeOn(scheduler).subscribe(noOpConsumer, errorHandler, noOpAction)
    }
}
