package ads.analytics.stability

import anr.AnrWatchdog
import anr.AnrWatchdogTask

import app.coroutines3.CoroutineScopes

import config.AnrConfig

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

/**
 * Watches for the hang after which Android kills the app: the main thread blocked past [mode] ms.
 * Each such hang goes to [onHang] (ad_force_kill). It runs from [start] to [stop] while the config
 * has it on.
 */
class HangWatcher(private val tracker: StabilityTrackerImpl, onHang: (anr.AnrInfo) -> Unit) {

    @Volatile
    var mode = tracker.config.mode

    val started = AtomicBoolean()

    private val watchdog = AnrWatchdog({ AnrConfig(tracker.isHangWatcherEnabled, mode) }, onHang)

    @Synchronized
    fun start() {
        if (tracker.isHangWatcherEnabled && watchdog.job?.isActive != true) {
            started.set(true)
            watchdog.job = CoroutineScopes.ioScope.launch(block = AnrWatchdogTask(watchdog))
        }
    }

    @Synchronized
    fun stop() {
        started.set(false)
        watchdog.stop()
    }
}
