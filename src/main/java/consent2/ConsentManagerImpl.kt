/*
 * Tracks which consent screen the app should show and keeps the Adjust and Firebase switches in
 * line with the stored consent. The constructor wires Rx streams and coroutine flows, launched in
 * ConsentScope.scope, from session, region, GDPR, easy-consent and e-privacy changes. Each one
 * either recomputes the step with getConsentStep and pushes it into stepSubject, or calls
 * updateIdentificationIds. boolSubject, together with the persisted enabled flag, decides whether
 * the ads consent counts as given. Many getters expose the same collaborators under further names.
 */
package consent2

import com.lorrafen.unity.ActivityProvider as ActivityTracker
import analytics.Analytics
import app.consent.analytics.GdprLinkTracker
import callback.ConsentCallback
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import connection.ConnectionManager
import easyconsent.EasyConsentValue
import easyconsent.RegionDetector
import eprivacy.UsPrivacyState
import eprivacy.UsPrivacyValue
import gdpr.GdprConsentApi
import gdpr.GdprConsentApi as GdprConsentState
import gdpr.GdprValue
import identification.SyncApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.yield
import synclog.SyncLoggerHolder
import consent.analytics.ConsentInfoProvider

import eventinfo.EventContributor

import secondaryparams.SecondaryEventParams
import prefs.RegionPrefs
import privacy.PrivacyStore
import region.RegionInfo
import region.RegionSource
import region.RegionState
import region.RegionValue
import app.region.RegionStateHolder
import scope.ConsentScope
import settings.ConsentSettings as ConsentStrings
import session.SessionStore
import session.SessionTracker
import java.util.concurrent.TimeUnit
import java.util.logging.Level

/**
 * All wiring runs in init, so constructing an instance starts its subscriptions and coroutines at
 * once, and every collaborator must already be usable.
 */
class ConsentManagerImpl(
    val settings: AdsConsentSettings,
    val adsRepository: RegionStateHolder,
    val analytics: SyncApi,
    val regionDetector: RegionDetector,
    val gdprStatus: GdprConsentState,
    val privacyStore: PrivacyStore,
    val ePrivacyState: UsPrivacyState,
    val regionPrefs: RegionPrefs,
    val regionManager: RegionInfo,
    val sessionStore: SessionStore,
    sessionTracker: SessionTracker,
    val activityTracker: ActivityTracker,
    val consent: ConsentManager,
    val connectionManager: ConnectionManager
) : ConsentComponents {

    var updateJob: Job? = null

    /**
     * Starts empty, so isAdsConsentGiven reads null and returns false until a true is pushed.
     * observeEnabled lets a value through only while the region still needs consent.
     */
    val boolSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Gets a single Unit, pushed when awaitEnabled completes in init.
     */
    val unitSubject: BehaviorSubject<Unit> = BehaviorSubject.create()

    /** A Unit at each change of the ads consent that SyncEventHandler's kind 2 is handed. */
    val consentChanges = PublishSubject.create<Unit>()
    val readyFlow: Observable<Boolean>
    val consentFlow: Observable<ConsentScreenState>
    /**
     * The one place the current step is kept. init, startConsentUpdates, finishConsent and
     * RegionFlow all push to it, and the last push wins.
     */
    val stepSubject: BehaviorSubject<ConsentScreenState>

    /** The stored CCPA choice. */
    val ccpaConsent
        get() = consent.ccpa

    /** The same, under the name ActionDispatchCallback's kind 3 reads. */
    val ccpaState
        get() = consent.ccpa

    /** The consent screens' event logger, whose consent params ActionSwitchCallback's kind 2 adds. */
    val eventLogger by lazy { GdprLinkTracker(ConsentInfoProvider(consent), Analytics) }

    /** What gdpr_applies_changed carries (androidx.room.j's kind 4): the session's params, the region and GDPR choice. */
    val eventInfo by lazy { EventInfo(SecondaryEventParams(sessionTracker), ConsentInfoProvider(consent)) }

    /**
     * A plain holder pairing the session's common params with the consent params.
     */
    class EventInfo(val commonParams: EventContributor, val consentParams: ConsentInfoProvider)

    /** Whether a reset of the stored consent is under way. */
    val resetFlow = ResetFlow()

    /**
     * Both callbacks start as no-op lambdas. Listeners.notifyChanged invokes the primary one, then
     * the secondary one.
     */
    var primaryCallback: ConsentCallback
    var secondaryCallback: ConsentCallback

    init {
        // startWith(Unit) gives each subscriber the current hasConsent() at once, before any
        // change arrives.
        readyFlow = ePrivacyState.stateChanges.startWith(Unit).map { ePrivacyState.hasConsent() }
        // skip(1) drops the first item of the session and region change streams. startWith(Unit)
        // below stands in for them with one step computed at subscription time.
        val sessionChanges = sessionStore.stateChanges.skip(1).map { Unit }
        val regionUpdates = regionManager.regionChanges.skip(1).map { Unit }
        // debounce keeps only the last of several changes within 100 ms, so a burst costs one
        // getConsentStep call. share lets every subscriber use one upstream subscription.
        consentFlow = Observable.merge(
            listOf(
                sessionChanges,
                regionUpdates,
                gdprStatus.stateChanges,
                privacyStore.stateChanges,
                ePrivacyState.stateChanges
            )
        ).startWith(Unit)
            .debounce(100L, TimeUnit.MILLISECONDS)
            .map { getConsentStep() }
            .share()
        stepSubject = BehaviorSubject.create()
        primaryCallback = ConsentCallback { }
        secondaryCallback = ConsentCallback { }

        // Closure state for the collector below. A step is pushed only when the region state
        // differs from the last one seen, so repeated equal states recompute nothing.
        var previousState: RegionState? = null
        regionManager.regionState
            .onEach { state ->
                if (state != previousState) {
                    previousState = state
                    stepSubject.onNext(getConsentStep())
                }
            }
            .onStart { updateIdentificationIds() }
            .launchIn(ConsentScope.scope)
        // If the persisted enabled flag is still false, this arms the one-shot subscriptions that
        // react to the flow finishing and to the flag turning true.
        if (!settings.getEnabled().get()) {
            startConsentUpdates()
        }
        // For each session state emitted while a step remains to show, RegionFlow refreshes the
        // region and pushes the new step. yield lets other coroutines run between emissions.
        // Identification IDs are then updated again when the ads consent is not yet given.
        RegionFlow(
            sessionTracker.sessionStateFlow()
                .filter { getConsentStep() != ConsentScreenState.FINISH }
                .onEach { yield() },
            this
        )
            .filter { !isAdsConsentGiven() }
            .onEach { updateIdentificationIds() }
            .launchIn(ConsentScope.scope)
        // Has no skip, so any first item counts too. A step is pushed only while the region still
        // requires GDPR consent.
        regionManager.regionChanges
            .filter { isConsentRequiredByRegion() }
            .subscribeBy(onNext = { stepSubject.onNext(getConsentStep()) })
        regionManager.regionChanges.skip(1).share()
            .subscribeBy(onNext = { updateIdentificationIds() })
        // skipWhile holds back every emission until one arrives while the enabled flag is true.
        // After that, all e-privacy changes pass.
        ePrivacyState.stateChanges.startWith(Unit)
            .skipWhile { !settings.getEnabled().get() }
            .subscribeBy(onNext = { updateIdentificationIds() })
        // Completes after the first true from observeEnabled, which itself waits for region
        // detection (at most about 3 s).
        awaitEnabled().subscribeBy(onComplete = { unitSubject.onNext(Unit) })
        sessionStore.stateChanges.skip(1).share()
            .subscribeBy(onNext = { stepSubject.onNext(getConsentStep()) })
        // Checked once, at construction. combine emits when either the network or the region state
        // changes, and filter keeps only moments when the network is up.
        if (!connectionManager.isNetworkAvailable()) {
            // Re-evaluate the consent step once the network comes back.
            combine(connectionManager.networkAvailableFlow(), regionManager.regionState) { available, _ -> available }
                .filter { it }
                .onEach { stepSubject.onNext(getConsentStep()) }
                .launchIn(ConsentScope.scope)
        }
    }

    override fun getGdprSettings(): GdprConsentApi {
        return gdprStatus
    }
    override fun getAdsSettings(): UsPrivacyState {
        return ePrivacyState
    }
    override fun getConsentStorage(): RegionPrefs {
        return regionPrefs
    }

    /** The steps that the consent flow shows: the current one, then each change. */
    val requestStateStream: Observable<ConsentScreenState>
        get() = stepSubject.hide()

    /** The stored GDPR consent as the consent screens change it. */
    val gdprConsent by lazy { GdprConsentEditor(consent.gdprConsentSettings, consent.settings) }

    /** The ads consent, with the analytics consents given with it. */
    val adsConsent: UsPrivacyState
        get() = ePrivacyState

    // The names the ads' consent info reads (ReportingCallback's kind 3).
    val easyConsentManager: RegionDetector
        get() = regionDetector

    /**
     * Both this and gdprConsentManager resolve to the same consent.gdprConsentSettings object.
     */
    val gdprManager: app.consent.flow.ConsentSettings
        get() = consent.gdprConsentSettings

    val gdprConsentManager: app.consent.flow.ConsentSettings
        get() = gdprManager

    /**
     * One instance per manager. Being inner, it reads the live e-privacy state on every call.
     */
    val usPrivacyManager = UsPrivacyManager()

    /** Whether the GDPR applies, as stored (none before), under the name androidx.room.k_2's kind 4 reads. */
    val gdprApplies: reactive.ValueSubject<Boolean>
        get() = reactive.ValueSubject<Boolean>().also { s -> gdprManager.appliesFlag().takeIf { it.isSet }?.let { s.onNext(it.get() == 1) } }

    /** The easy consent ([privacyStore]), under the name DispatchFunctionCallback's kind 5 reads. */
    val privacyStatus: PrivacyStore
        get() = privacyStore

    /** The analytics consents given with the ads consent, under the name ConsentCallback's kind 2 reads. */
    val gdprConsentStore: UsPrivacyState
        get() = ePrivacyState

    inner class UsPrivacyManager {
        fun isApplies(): Boolean = ePrivacyState.hasConsent()

        fun getState(): UsPrivacyValue = ePrivacyState.getValue()

        val settings: ConsentStrings
            get() = consent.settings
    }

    /**
     * Returns this manager itself.
     */
    val consentRequestManager: ConsentManagerImpl
        get() = this

    /** Asks the consent server for the region when none is stored yet (androidx.room.m_2's kind 4). */
    fun requestIfNotExist() {
        // Only an Unknown region state triggers a request. The empty handlers discard both the
        // result and any error.
        if (regionManager.regionState.value == RegionState.Unknown) {
            regionManager.requestRegion().subscribe({}, {})
        }
    }

    /** The ads wait while the consent flow has a step to show. */
    fun shouldWaitForConsent(): Boolean = getConsentStep() != ConsentScreenState.FINISH

    /** Those told of each consent a screen stores: the engine's callbacks. */
    val listeners = Listeners()

    /**
     * Inner, so notifyChanged always invokes whichever callbacks are assigned at the time of the
     * call.
     */
    inner class Listeners {
        fun notifyChanged() {
            primaryCallback.invoke()
            secondaryCallback.invoke()
        }
    }

    /** A screen has stored the user's choice: the ads consent is given and the consent is finished. */
    fun onConsentUpdated() {
        // The flag is set before finishConsent. Any step the flag's subscribers push synchronously
        // therefore comes before FINISH, which stays the last value in stepSubject.
        settings.getEnabled().set(true)
        finishConsent()
    }

    /** The consent activity has opened the flow. */
    fun onConsentFlowStarted() {
        val logger = SyncLoggerHolder.logger
        if (logger.enabled) {
            logger.delegate.log(Level.CONFIG, "[ConsentManager] consent flow started, step=${stepSubject.value}")
        }
    }

    /**
     * Completes at the first true that observeEnabled emits, and discards the value.
     */
    fun awaitEnabled(): Completable {
        return observeEnabled()
            .filter { it }
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Only true values pass the filter, so distinctUntilChanged lets at most one emission through
     * in all. flatMap delays that emission until detectRegion completes.
     */
    fun observeEnabled(): Observable<Boolean> {
        return boolSubject
            .filter { enabled -> enabled && isConsentRequiredByRegion() }
            .distinctUntilChanged()
            .flatMap { enabled -> detectRegion().andThen(Observable.just(enabled)) }
    }

    /**
     * All three conditions must hold: region EU, GDPR value UNKNOWN, and either network up or
     * region from the server. Example: EU, UNKNOWN, offline, MANUAL source gives false.
     */
    fun isConsentRequiredByRegion(): Boolean {
        return regionManager.getRegion() == RegionValue.EU && gdprStatus.getValue() == GdprValue.UNKNOWN &&
            (connectionManager.isNetworkAvailable() || regionManager.getRegionSource() == RegionSource.SERVER)
    }

    /**
     * Cases are checked in order: unknown easy consent, then an unanswered e-privacy consent, then
     * the GDPR region rule, otherwise FINISH. Example: easy consent known, no e-privacy consent,
     * EU with GDPR UNKNOWN and online; the ads consent not given yields SHOW_ADS_CONSENT.
     */
    fun getConsentStep(): ConsentScreenState {
        val consentState: ConsentScreenState
        if (regionDetector.getValue() == EasyConsentValue.UNKNOWN) {
            consentState = ConsentScreenState.SHOW_EASY_CONSENT
        } else if (ePrivacyState.hasConsent() && ePrivacyState.getValue() == UsPrivacyValue.UNKNOWN &&
            (connectionManager.isNetworkAvailable() || regionManager.getRegionSource() == RegionSource.SERVER)
        ) {
            consentState = ConsentScreenState.SHOW_ADS_CONSENT
        } else if (isConsentRequiredByRegion()) {
            val adsConsent = isAdsConsentGiven()
            consentState = if (adsConsent) {
                ConsentScreenState.FINISH
            } else {
                ConsentScreenState.SHOW_ADS_CONSENT
            }
        } else {
            consentState = ConsentScreenState.FINISH
        }
        return consentState
    }

    /**
     * Needs both the persisted flag and boolSubject to be true. An empty subject gives null, and
     * null == true is false.
     */
    fun isAdsConsentGiven(): Boolean {
        val enabled = settings.getEnabled().get()
        val value = boolSubject.value
        return enabled == true && value == true
    }

    /**
     * Pushes FINISH unconditionally, whatever getConsentStep would return at this point.
     */
    fun finishConsent() {
        val logger = SyncLoggerHolder.logger
        val level = Level.CONFIG
        if (logger.enabled) {
            logger.delegate.log(level, "[ConsentManager] final consent provided")
        }
        val consentState = ConsentScreenState.FINISH
        stepSubject.onNext(consentState)
    }

    /**
     * Both subscriptions are one-shot because of firstOrError.
     */
    fun startConsentUpdates() {
        // The first FINISH step triggers one identification ID update.
        stepSubject
            .filter { it == ConsentScreenState.FINISH }
            .firstOrError()
            .subscribeBy(onSuccess = { updateIdentificationIds() })
        // skip(1) ignores the first emission, so only a later true pushes a recomputed step.
        settings.getEnabled().asObservable()
            .skip(1)
            .filter { it }
            .firstOrError()
            .subscribeBy(onSuccess = { stepSubject.onNext(getConsentStep()) })
    }

    fun updateIdentificationIds() {
        val region = regionManager.getRegionSource()
        val value = ePrivacyState.getValue()
        // When the region was set manually and the e-privacy choice is unknown, the SDK switches
        // are left untouched.
        if (region == RegionSource.MANUAL && value == UsPrivacyValue.UNKNOWN) {
            val logger = SyncLoggerHolder.logger
            val level = Level.CONFIG
            if (logger.enabled) {
                logger.delegate.log(level, "[ConsentManager] Skip IDs update: region was detected manually & e-privacy consent state is unknown")
            }
            return
        }
        run {
            val logger = SyncLoggerHolder.logger
            val level = Level.CONFIG
            if (logger.enabled) {
                val gdprValue = gdprStatus.getValue()
                val privacyValue = ePrivacyState.getValue()
                val msg = "[ConsentManager] Update identification IDs. Gdpr: ${gdprValue}. Privacy: ${privacyValue}"
                logger.delegate.log(level, msg)
            }
        }
        // With an e-privacy consent present, each SDK follows its own stored consent. Without one,
        // both are enabled.
        if (ePrivacyState.hasConsent()) {
            val analyticsData = AnalyticsData.ADJUST
            analytics.setAdjustEnabled(ePrivacyState.getConsent(analyticsData))
            val firebaseData = AnalyticsData.FIREBASE
            analytics.setFirebaseEnabled(ePrivacyState.getConsent(firebaseData))
        } else {
            analytics.setAdjustEnabled(true)
            analytics.setFirebaseEnabled(true)
        }
    }

    /**
     * Cannot fail. A timeout after 3000 ms or any request error is turned into the stored region.
     */
    private fun detectRegion(): Completable {
        val logger = SyncLoggerHolder.logger
        val level = Level.FINE
        if (logger.enabled) {
            logger.delegate.log(level, "[ConsentManager] try detect region with timeout=3000ms")
        }
        return regionManager.requestRegion()
            .timeout(3000L, TimeUnit.MILLISECONDS)
            .onErrorReturn {
                // Runs only on timeout or error. The fallback value still reaches doOnSuccess, so
                // the IDs are updated on both paths.
                logColdLaunchTimeout(3000L)
                regionManager.getRegion()
            }
            .doOnSuccess { updateIdentificationIds() }
            .ignoreElement()
    }

    private fun logColdLaunchTimeout(timeoutMs: Long) {
        val logger = SyncLoggerHolder.logger
        val level = Level.INFO
        if (logger.enabled) {
            val msg = "[ConsentManager] ColdLaunchAppliesTimeoutEvent($timeoutMs)"
            logger.delegate.log(level, msg)
        }
    }
}
