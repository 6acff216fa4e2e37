package ads.analytics.stability

import analytics.Analytics

import android.app.ActivityManager
import android.content.Context

import anr.AnrInfo
import anr.AnrWatchdog

import app.config2.Services
import app.coroutines3.CoroutineScopes

import appinfo.AppInfo

import com.lorrafen.analytics.event.Event

import config.StabilityConfig

import devicestate.DeviceState

import environment.ContextParams

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import lifecycleapi.LifecycleManager

import primaryparams.PrimaryEventParams

import secondaryparams.SecondaryEventParams

/**
 * The stability module, which ModuleStarter creates at launch. It puts the crash handler in place
 * (ad_crash), and follows the application's state (100 background, 101 foreground) and the
 * config: in the foreground the ANR watchdog (ad_anr) and the hang watcher (ad_force_kill) watch
 * the main thread, as far as the config has them on.
 */
class StabilityTrackerImpl(context: Context, hub: LifecycleManager) {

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

    val anrWatchdog = AnrWatchdog({ config.anr }) { onAnr(it) }

    val hangWatcher = HangWatcher(this, ::reportForceKill)

    init {
        // The crash handler (DeferredStartupRunnable's kind 0) records the memory and thread
        // figures, then hands on to the one that reports ad_crash (TaskDispatcher's kind 0), then
        // to the handler that was in place.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            TaskDispatcher(this, 0)(null)
            if (previous != null) previous.uncaughtException(thread, e) else e.printStackTrace()
        }
        DeferredStartupRunnable(AppStartup(settings, DeviceState(context)), 0).run()
        val scope = CoroutineScopes.computeScope
        Services.get().requestConfig(StabilityConfig).onEach(ModeChangeCollector(this)).launchIn(scope)
        hub.applicationTracker().isBackground(true)
            .onEach(StateChangeHandler(this))
            .onEach(CacheStateCollector(this))
            .launchIn(scope)
    }

    /**
     * ad_force_kill: ReportingCallback's kind 0, which takes its place when that file comes in with
     * its other kinds; no ad is shown while the ads module is not in the build.
     */
    fun reportForceKill(anrInfo: AnrInfo) {
        settings.setAnrPredetected(true)
        val event = Event.Builder("ad_force_kill")
        paramsProvider.appParams.fillEvent(event)
        paramsProvider.sessionParams.fillEvent(event)
        event.putString("no", "type")
        val deviceInfo = paramsProvider.deviceInfo
        ContextParams.from(deviceInfo.context).fillEvent(event)
        deviceInfo.runtimeParams().fillEvent(event)
        event.putInt(Thread.activeCount(), "thread_count")
        val importance = ActivityManager.RunningAppProcessInfo().also { ActivityManager.getMyMemoryState(it) }.importance
        event.bundle.putBoolean(
            "visible",
            importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
        )
        event.putString("anr predetected", "issue")
        Analytics.send(event.build())
    }

    /** The params that the stability events share. */
    class ParamsProvider(
        val appParams: PrimaryEventParams,
        val sessionParams: SecondaryEventParams,
        val deviceInfo: AppInfo
    )
}
