package app.analytics.tracking

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.analytics.tracking.ResultCallable as TrackerTask
import app.coroutines3.CoroutineScopes

class SpentTimeCollector(private val tracker: SpentTimeTracker) {
    // The wait for the next 10 s step, cancelled when the subscription turns off before it ends.
    private var pending: Job? = null

    suspend operator fun invoke(hasSubscription: Boolean) {
        if (hasSubscription) {
            val update = TrackerTask(tracker, 0)
            val current = tracker.timeStorage.seconds()
            // Already on a 10 s boundary, so tracking starts now.
            if (current % 10 == 0L) {
                update.invoke()
            } else { // start tracking time in next 10s step
                pending = CoroutineScopes.ioScope.launch {
                    // For current = 23: 10 - 3 = 7, so it waits 7000 ms and stores 30.
                    val nextValue = 10L - (current % 10) // calc time to next step
                    delay(nextValue * 1000) // wait
                    tracker.timeStorage.store(current + nextValue)
                    update.invoke() // time to update
                }
            }
        } else {
            // Turning the subscription off cancels the wait for the next step, drops the running
            // timer subscription and clears the field.
            pending?.cancel()
            val subscription = tracker.timerSubscription
            if (subscription != null) {
                subscription.dispose()
            }
            tracker.timerSubscription = null
        }
    }
}
