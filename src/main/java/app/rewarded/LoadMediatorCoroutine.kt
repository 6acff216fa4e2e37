/*
 * Loads a rewarded ad through the mediator using the first tracked activity. A timeout becomes
 * Failure("tmax"), and any other error becomes a Failure carrying its message. The result goes to
 * onMediatorResult only if the mediator is still active.
 */
package app.rewarded

import android.app.Activity
import com.lorrafen.ads.activityFlow
import java.util.logging.Level
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import mediator.AdConfiguratorImpl
import mediator.AdResult
import rewardedlog.RewardedLog

/**
 * Loads rewarded ad from mediator.
 */
internal suspend fun RewardedControllerImpl.loadMediatorCoroutine() {
    val result = try {
        val activity: Activity = activityFlow(activityTracker).first()
        mediator.adMediator.load(
            activity,
            AdConfiguratorImpl(configurator.config.isEnabled, configurator.config.timeoutMillis, di.tracker),
            di.adConfig,
            waterfallCallback
        )
    } catch (e: Throwable) {
        when (e) {
            is TimeoutCancellationException -> {
                // Timeouts are reported as "tmax" without the exception being logged.
                AdResult.Failure("tmax")
            }
            else -> {
                val logger = RewardedLog
                if (logger.enabled) {
                    logger.logger.log(Level.SEVERE, "Mediator finished with exception", e)
                }
                AdResult.Failure(e.message.orEmpty())
            }
        }
    }

    // If the mediator is no longer active, the result is dropped with no log and no callback, even
    // when it is a failure.
    if (mediator.isActive()) {
        val logger = RewardedLog
        if (logger.enabled) {
            logger.logger.log(Level.INFO, "Mediator finished with $result")
        }
        onMediatorResult(result, false)
    }
}
