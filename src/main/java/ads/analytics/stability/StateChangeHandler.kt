/*
 * Starts or stops the tracker's ANR watchdog on integer updates: 100 stops it, and 101 cancels any
 * running job and launches a fresh AnrWatchdogTask on the IO scope.
 */
package ads.analytics.stability

import anr.AnrWatchdogTask
import app.coroutines3.CoroutineScopes
import kotlinx.coroutines.launch

class StateChangeHandler(
    val tracker: StabilityTrackerImpl
) : suspend (Int) -> Unit {

    override suspend fun invoke(newValue: Int) {
        when (newValue) {
            100 -> {
                tracker.anrWatchdog.stop()
            }
            101 -> {
                val watchdog = tracker.anrWatchdog
                watchdog.job?.cancel(null)
                watchdog.job = CoroutineScopes.ioScope.launch(block = AnrWatchdogTask(watchdog))
            }
        }
    }
}
