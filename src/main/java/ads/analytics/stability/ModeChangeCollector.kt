/*
 * Applies a new StabilityConfig to the tracker. It stores the config, starts or stops the hang
 * watcher by its flag, and restarts or stops the ANR watchdog according to the watchdog's own
 * config provider. It then saves the mode and reporting config into settings.
 */
package ads.analytics.stability

import anr.AnrWatchdogTask
import config.StabilityConfig
import app.coroutines3.CoroutineScopes
import kotlinx.coroutines.launch

class ModeChangeCollector(
    private val tracker: StabilityTrackerImpl
) : suspend (StabilityConfig) -> Unit {

    override suspend fun invoke(newConfig: StabilityConfig) {
        tracker.config = newConfig
        tracker.isHangWatcherEnabled = newConfig.isHangWatcherEnabled
        if (tracker.isHangWatcherEnabled) {
            tracker.hangWatcher.start()
        } else {
            tracker.hangWatcher.stop()
        }
        val watchdog = tracker.anrWatchdog
        if (!watchdog.configProvider().isEnabled) {
            watchdog.stop()
        } else {
            // Cancelling the old job first keeps a single AnrWatchdogTask running after repeated
            // config updates.
            watchdog.job?.cancel(null)
            watchdog.job = CoroutineScopes.ioScope.launch(block = AnrWatchdogTask(watchdog))
        }

        val hangWatcher = tracker.hangWatcher
        val mode = tracker.config.mode
        if (mode != hangWatcher.mode) {
            hangWatcher.mode = mode
            // A running watcher is restarted so the new mode takes effect; a stopped one keeps the
            // new mode for its next start.
            if (hangWatcher.started.get()) {
                hangWatcher.stop()
                hangWatcher.start()
            }
        }
        tracker.settings.setMode(tracker.config.mode)
        tracker.settings.setReportingConfig(tracker.config.reportingConfig)
    }
}
