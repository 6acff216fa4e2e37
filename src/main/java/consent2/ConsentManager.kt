package consent2

import android.app.Application

import analytics.AnalyticsTracker

import app.action.ActionAdapter
import app.analytics.params.ConsentCallback
import app.config2.Services
import app.consent.ccpa.CcpaState
import app.consent.flow.ConsentFlowController
import app.rate.ConsentLambda

import com.google.gson.Gson
import app.region.RegionStateHolder

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.unity.ActivityProvider

import connection.ConnectionManager

import consent.LatProviderImpl
import consent.LatSettings
import consent.analytics.AnalyticsListInfoLoader
import consent.callbacks.BranchLambda
import consent.gpp.GppHandler
import consent.preferences.PreferenceStore
import consent.preferences.StoredState
import consent.sync.ShouldSyncSource
import consent.sync.SyncDependencies
import consent.sync.SyncLogHandler
import consent.sync.SyncManager
import consent.wiring2.VendorListLocaleAction

import config.ConsentConfig

import datasource.ConsentDataSource

import easyconsent.RegionDetector

import eprivacy.UsPrivacyState

import gdpr.GdprConsentApi

import identification.SyncApi

import app.consent.flow.ConsentStore

import logger.ConsentEventLogger

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.ReplaySubject

import settings.Some
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

import lifecycleapi.AnalyticsHub

import navigation.ProxyBufferedNavigator

import prefs.RegionPrefs

import privacy.PrivacyStore

import region.RegionInfo
import region.RegionValue

import resource.ResourceProvider

import reactiveobservable.CreatedObservable

import router.ConsentRouter

import scope.ConsentScope

import session.AppliesProvider
import session.SessionStore

import settings.ConsentSettings


import eprivacy.UsPrivacyManager

import syncmodel.SyncRequestDto
import vendorlist.VendorListClient
import vendorlist.VendorListPreferences
import vendorlist.VendorListProviderImpl
import consent.analytics.ConsentInfoProvider

/**
 * The consent module. ModuleStarter creates it at launch, before the analytics module, whose
 * consent source it is ([consentStates]). It holds the consent engine ([engine]), the stores that
 * the engine decides from (the consent screens fill them), the region detection ([regions]) and
 * the LAT state ([lat]).
 */
class ConsentManager private constructor(application: Application) {

    internal val store = PreferenceStore(application, "com.lorrafen.consent")

    val connection = ConnectionManager(application)

    val applies = AppliesProvider()

    val regionPrefs = RegionPrefs(store)

    val regions = RegionInfo(regionPrefs, connection, applies)

    val lat = LatProviderImpl(AnalyticsHub.get().applicationTracker(), LatSettings(store), SyncApi.get())

    val easyConsent = PrivacyStore(store)

    val gdpr = GdprConsentApi(store)

    val ads = UsPrivacyState(store)

    val settings = ConsentSettings(store)

    /** The CCPA choice, stored ("ccpaState"); the privacy settings screen gives it. */
    val ccpa: StoredState<CcpaState> = object : StoredState<CcpaState>(store, "ccpaState", CcpaState.UNKNOWN) {}

    internal val analyticsList = AnalyticsListInfoLoader(settings, ads)

    /** The consent screens' navigation, held while no consent activity is resumed to take it. */
    val stateHolder = ProxyBufferedNavigator()

    /** Opens the consent screens (through [stateHolder]). */
    val router = ConsentRouter(stateHolder)

    /** The consent screens' texts. */
    val resourceProvider = ResourceProvider(application)

    val engine: ConsentManagerImpl

    /** The user's consent for the program's own analytics: the current one, then each change. */
    val consentStates: Observable<AnalyticsConsentInfo>

    init {
        val sessions = AnalyticsHub.get().sessionTracker
        engine = ConsentManagerImpl(
            AdsConsentSettings(store),
            RegionStateHolder(Services.get(), regions, lat),
            SyncApi.get(),
            RegionDetector(easyConsent, regions),
            gdpr,
            easyConsent,
            ads,
            regionPrefs,
            regions,
            SessionStore(sessions),
            sessions,
            ActivityProvider,
            this,
            connection
        )
        // The ads consent is given as long as the stored flag says so
        engine.settings.getEnabled().asObservable().subscribe(engine.boolSubject)
        // Each change of what the step depends on gives the step anew
        engine.consentFlow.subscribe { engine.stepSubject.onNext(it) }
        // Whether consent applies follows the region; Adjust and Firebase are switched after it
        ConsentScope.launch {
            regions.regionChanges.asFlow().collectLatest {
                ads.setApplies(Pair(applies, regions).checkRegionConsent())
                engine.updateIdentificationIds()
            }
        }
        // Cold launch: the consent server's region, or after 3000 ms the one known; BranchLambda
        // kind 3 logs it, and an unknown region falls back to the EU.
        regions.requestRegion()
            .timeout(3000L, TimeUnit.MILLISECONDS)
            .onErrorReturn { regions.getRegion() }
            .subscribeBy(onSuccess = { BranchLambda(engine, 3)(it) })
        consentStates = Observable.merge(ads.stateChanges, gdpr.stateChanges)
            .startWith(Unit)
            .map { AnalyticsConsentInfo(analyticsConsents(), !engine.shouldWaitForConsent()) }
            .distinctUntilChanged()
            .replay(1)
            .autoConnect()
    }

    /** Where consent applies and the user has chosen, the user's choice; else every service is granted. */
    @Suppress("UNCHECKED_CAST")
    private fun analyticsConsents(): Map<AnalyticsData, Boolean> =
        (ConsentCallback(engine, 2)(ads.hasConsent()) as Some<Map<AnalyticsData, Boolean>>).value

    /**
     * The locale change that the vendor list's provider hears at launch: the device language
     * differs from the stored list's (the app was killed meanwhile).
     */
    private val vendorListLocaleChanges = ReplaySubject.create<Unit>()

    /** The vendor list: fetched from the consent server, kept in filesDir, the embedded one as fallback. */
    val vendorLists = VendorListProviderImpl(
        vendorListLocaleChanges.map(VendorListLocaleAction(2)::invoke),
        VendorListPreferences(store),
        gdpr,
        ads,
        application,
        regions,
        VendorListClient(application, connection)
    ).also { provider ->
        // ActionAdapter's vendor-list kind: one Unit when the device language differs from the
        // stored list's, logged by SyncLogHandler's kind 5.
        CreatedObservable(ActionAdapter(provider, 0)).subscribe {
            SyncLogHandler(5)(it)
            vendorListLocaleChanges.onNext(it)
        }
        vendorListLocaleChanges.onComplete()
    }

    /** The GPP strings of the consent server's last sync answer. */
    val gppHandler = GppHandler(application)

    /** The stored GDPR consent of the TCF (TC string, purpose and vendor bits, its vendor list). */
    val gdprConsentSettings = app.consent.flow.ConsentSettings(store, gdpr, settings, vendorLists, gppHandler)

    /** Keeps the stored GDPR consent consistent: fix-ups, the policy on vendor list changes. */
    val flowController = ConsentFlowController(engine, gdprConsentSettings, ConsentStore(gdprConsentSettings, vendorLists), UsPrivacyManager(ads))

    /** Migrates the stored consent to each new vendor list (ConsentLambda kind 1 on the controller). */
    private val migration = ConsentLambda(flowController, 1).also { migration ->
        vendorLists.changes.subscribe({ migration(SyncRequestDto(it)) }, { })
    }

    /** Sends the consent to the consent server at each change (`POST /api/v3/applies`). */
    internal val syncManager: SyncManager = run {
        val sync = arrayOfNulls<SyncManager>(1)
        val userSession = manager.ConsentManager(this, store)
        SyncManager(
            ShouldSyncSource(store),
            gdprConsentSettings,
            ConsentConfig(Services.get()),
            ConsentDataSource(this) { sync[0]!! },
            userSession,
            AnalyticsHub.get().sessionTracker,
            api.SyncApi(SyncApi.get()) { sync[0]!! },
            ConsentEventLogger(application, SyncApi.get()),
            SyncDependencies(application, connection, Gson()),
            AnalyticsTracker(ConsentInfoProvider(this))
        ).also { sync[0] = it }
    }

    /** The consent that the ad networks are handed. */
    fun consentInfo() = ConsentInfo(
        ads.hasConsent(),
        regions.getRegion() == RegionValue.US_CA,
        settings.consentString().get(),
        settings.usPrivacyString().get(),
        ads.getValue()
    )

    /** The same: the current one, then each change. */
    val consentInfoChanges: Observable<ConsentInfo>
        get() = Observable.merge(
            listOf(ads.stateChanges, regions.regionChanges.map {}, settings.consentString().asObservable().map {},
                settings.usPrivacyString().asObservable().map {})
        ).map { consentInfo() }.distinctUntilChanged()

    companion object {

        @Volatile
        private var instance: ConsentManager? = null

        /** Creates the module; called by ModuleStarter at launch. */
        @JvmStatic
        fun start(application: Application): ConsentManager = ConsentManager(application).also { instance = it }

        /** The started module; IllegalArgumentException before it is started. */
        @JvmStatic
        fun getInstance(): ConsentManager = requireNotNull(instance) { "The consent module is not started" }
    }
}
