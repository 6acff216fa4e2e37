package ads.analytics.stability

import adevents.AdEvent

import adinfo.AdParamsFactory

import android.content.Context

import anr.AnrWatchdog

import app.config2.Services
import app.coroutines3.CoroutineScopes

import appinfo.AppInfo

import config.StabilityConfig

import devicestate.DeviceState

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import lifecycleapi.LifecycleManager

import primaryparams.PrimaryEventParams

import secondaryparams.SecondaryEventParams

/**
 * The stability module, which ModuleStarter creates at launch. It puts the crash handler in place
 * (ad_crash), and follows the application's state (100 background, 101 foreground) and the
 * config: in the foreground the ANR watchdog (ad_anr) and the hang watcher (ad_force_kill) watch
 * the main thread, as far as the config has them on. Their events name the ad on screen, which
 * the ads module's [adEvents] tell (DispatchFunction's kind 0); ad_crash names the last ad shown,
 * and each type's, which the shown events keep in [settings].
 */
class StabilityTrackerImpl(context: Context, hub: LifecycleManager, adEvents: Observable<AdEvent>) {

    val settings = StabilitySettings(context)

    val paramsProvider = ParamsProvider(
        PrimaryEventParams(hub.applicationTracker()), SecondaryEventParams(hub.sessionTracker()), AppInfo(context)
    )

    @Volatile
    var config: StabilityConfig = StabilityConfig.map(null)

    @Volatile
    var isHangWatcherEnabled = false

    private val anrTracker =
        AnrTracker(settings, AnrReporter(paramsProvider.appParams, paramsProvider.sessionParams, paramsProvider.deviceInfo))

    private val onAnr = TaskFunction(anrTracker, 0)

    /** The ad controllers whose shown ad the stability events carry. */
    internal val adControllers: List<AnrTracker.AdController>
        get() = anrTracker.adControllers

    val anrWatchdog = AnrWatchdog({ config.anr }) { onAnr(it) }

    val hangWatcher = HangWatcher(this) { ReportingCallback(this, 0)(it) }

    init {
        // The crash handler (DeferredStartupRunnable's kind 0) records the memory and thread
        // figures, then hands on to the one that reports ad_crash (TaskDispatcher's kind 0), then
        // to the handler that was in place.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            TaskDispatcher(this, 0)(null)
            if (previous != null) previous.uncaughtException(thread, e) else e.printStackTrace()
        }
        val startup = AppStartup(this, DeviceState(context), hub.applicationTracker())
        DeferredStartupRunnable(startup, 0).run()
        Services.get().requestConfig(StabilityConfig).onEach(ModeChangeCollector(this)).launchIn(CoroutineScopes.computeScope)
        // The application's state, from the count of started activities, to the watchers
        // (StartupCollector).
        StartupRunnable(startup).run()
        adEvents.subscribe { event ->
            DispatchFunction(anrTracker, 0)(event)
            event.adInfo?.let { settings.setAdParams(it.placement, AdParamsFactory.create(it)) }
        }
    }

    /** The params that the stability events share. */
    class ParamsProvider(
        val appParams: PrimaryEventParams,
        val sessionParams: SecondaryEventParams,
        val deviceInfo: AppInfo
    )
}
