/*
 * Builds one long-lived RxJava chain in the constructor, so creating the object starts syncing.
 * The chain merges change signals from readiness, session starts, config, the data source and
 * several consent stores, groups them into one-second windows, builds a payload per window and
 * sends it through the sync API. Properties such as analyticsTracker and consentProvider only
 * re-expose constructor arguments.
 */
package consent.sync

import android.annotation.SuppressLint
import analytics.AnalyticsTracker
import battery.BatteryTracker.EventLogger
import api.SyncApi
import app.consent.flow.ConsentSettings as GdprConsentSettings
import config.ConsentConfig
import datasource.ConsentDataSource
import io.reactivex.rxjava3.core.Observable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asObservable
import logger.ConsentEventLogger
import manager.ConsentManager
import rx.ObservableUtils
import secondaryparams.SecondaryEventParams
import session.SessionTracker

internal class SyncManager(
    val settings: ShouldSyncSource,
    val gdprConsentSettings: GdprConsentSettings,
    val consentConfig: ConsentConfig,
    val dataSource: ConsentDataSource,
    val userSession: ConsentManager,
    val sessionTracker: SessionTracker,
    syncApi: SyncApi,
    val eventLogger: ConsentEventLogger,
    val apiClient: SyncDependencies,
    val debugLog: AnalyticsTracker
) {
    /** Under the names the sync's handlers read (SyncEventHandler, GdprErrorHandler). */
    val analyticsTracker: AnalyticsTracker
        get() = debugLog

    val analyticsLogger = EventLogger(SecondaryEventParams(sessionTracker))

    val consentManager: consent2.ConsentManager
        get() = consent2.ConsentManager.getInstance()

    val consentProvider: ConsentDataSource
        get() = dataSource

    init {
        // skip(1) drops the first readiness value, so only later readiness changes count as
        // triggers.
        val hasConsentSource = userSession.observeReady()
            .skip(1)
            .distinctUntilChanged()
            .doOnNext { }
            .map { Unit }

        // The 101 from onStart is emitted outside the filter, so one trigger fires when the chain
        // is subscribed even if syncing is off; later 101s pass only while syncing is enabled.
        val sessionSource = UnitMappedFlow(
            FilteredSyncFlow(sessionTracker.sessionStateFlow(), this).onStart { emit(101) }
        ).asObservable()

        // Every data-source update is logged to the debug tracker and passed on as it is, with no
        // skip or deduplication, unlike the other sources.
        val first7 = dataSource.updateSubject
            .doOnNext { debugLog.log(it) }

        // Config updates count only while syncing is enabled. Deduplication compares the config
        // values before they become Unit.
        val first8 = consentConfig.configUpdates
            .skip(1)
            .filter { settings.shouldSync().get() }
            .distinctUntilChanged()
            .doOnNext { }
            .map { Unit }

        val first9 = dataSource.stateUpdates
            .skip(1)
            .distinctUntilChanged()
            .doOnNext { }
            .map { Unit }

        // Each store trigger starts with Unit so the current value is read once, and skip(1) then
        // drops that reading. After that, only a value that differs from the one before it
        // triggers: values A, A, B yield one trigger, for B.
        val first = userSession.consentStatus.changes
            .startWithItem(Unit)
            .map { userSession.consentStatus.value }
            .distinctUntilChanged()
            .skip(1)
            .doOnNext { SyncLogHandler(0)(it) }
            .map { Unit }

        val first2 = userSession.gdprStatus.changes
            .startWithItem(Unit)
            .map { userSession.gdprStatus.value }
            .distinctUntilChanged()
            .skip(1)
            .filter { it.isNotEmpty() }
            .doOnNext { }
            .map { Unit }

        val first3 = userSession.consentState.changes
            .startWithItem(Unit)
            .map { userSession.consentState.value }
            .distinctUntilChanged()
            .skip(1)
            .filter { it.isNotEmpty() }
            .doOnNext { }
            .map { Unit }

        val first4 = userSession.regionPrefs.changes
            .startWithItem(Unit)
            .map { userSession.regionPrefs.value }
            .distinctUntilChanged()
            .skip(1)
            .filter { it.isNotEmpty() }
            .doOnNext { }
            .map { Unit }

        val first5 = userSession.privacyStore.changes
            .startWithItem(Unit)
            .map { userSession.privacyStore.value }
            .distinctUntilChanged()
            .skip(1)
            .filter { it.isNotEmpty() }
            .doOnNext { }
            .map { Unit }

        val stateSource = Observable.merge(
            listOf(first7, first8, first9, first, first2, first3, first4, first5)
        ).doOnNext { }

        // Changes arriving within one second are sent as a single sync
        val payloadSource = Observable.merge(hasConsentSource, sessionSource, stateSource)
            .buffer(1000L, TimeUnit.MILLISECONDS)
            .map { dataSource.createPayload() }

        // buffer emits on every tick even with nothing collected, so a payload is built each
        // second. Comparing it with the previous payload stops an unchanged one from being sent
        // again, unless a sync is pending.
        ObservableUtils.transform(
            payloadSource.distinctUntilChanged(ConsentChangeComparator(this)::invoke)
        )
            .flatMapCompletable { payload -> syncApi.sync(payload, apiClient) }
            .subscribe()
    }

    companion object {
        /**
         * Formats epoch milliseconds in the device's default time zone with a numeric offset such
         * as +0000, using US locale digits. A new SimpleDateFormat is created per call, so no
         * instance of that thread-unsafe class is shared between callers.
         */
        @SuppressLint("SimpleDateFormat")
        @JvmStatic
        fun formatTimestamp(timestamp: Long): String {
            return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(timestamp)
        }
    }
}
