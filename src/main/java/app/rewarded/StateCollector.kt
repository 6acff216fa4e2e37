/*
 * Measures how long a rewarded ad spends with the app in the background, driven by numeric
 * app-state values. Code 100 records a start time from elapsedRealtime, and code 101 adds the
 * elapsed interval to a running total. Other values are ignored, and appState is set to the
 * handled code.
 */
package app.rewarded

import android.os.SystemClock
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import java.util.logging.Level
import kotlinx.coroutines.flow.FlowCollector
import rewardedlog.RewardedLog

class StateCollector<T>(private val rewarded: RewardedImpl) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when ((value as Number).toInt()) {
            // A repeated 100 overwrites the start time, so only the latest interval is counted.
            100 -> {
                // Start counting time
                rewarded.backgroundStartTime = SystemClock.elapsedRealtime()
                rewarded.appState = 100
            }
            // For example, a start at 1000 ms followed by 101 at 4000 ms adds 3000 ms and clears
            // the start time. A second 101 with no new 100 then resets the total to zero.
            101 -> {
                // Stop counting time if it was started
                if (rewarded.backgroundStartTime > 0L) {
                    // Add elapsed time to total time in background
                    val currentTime = SystemClock.elapsedRealtime()
                    val backgroundTime = currentTime - rewarded.backgroundStartTime
                    rewarded.backgroundTime += backgroundTime
                    rewarded.backgroundStartTime = 0L
                    val logger = RewardedLog
                    if (logger.enabled) {
                        logger.logger.log(
                            Level.INFO,
                            "${rewarded.logPrefix} Time spent in background: ${rewarded.backgroundTime}"
                        )
                    }
                } else {
                    // No active background session, reset total time
                    rewarded.backgroundTime = 0L
                }
                rewarded.appState = 101
            }
        }
    }
}
