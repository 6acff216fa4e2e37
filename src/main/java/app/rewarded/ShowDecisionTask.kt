/*
 * Runs a deferred action on a controller chosen by type. Type 0 clears the shown rewarded ad and
 * loads the next one. Any other type decides which of a refresh controller's two sources to show,
 * the ad cycle or the precache. A ready source is preferred, and a tie between two ready sources
 * is broken by price. When neither source can be shown, a precache load may be scheduled instead.
 */
package app.rewarded

import app.refresh.RefreshController
import log.BannerLog.log as BannerLog
import core.AdController
import io.reactivex.rxjava3.functions.Action
import java.util.logging.Level

class ShowDecisionTask(val target: AdController, val type: Int) : Action {
    override fun run() {
        when (type) {
            0 -> {
                val baseRewarded = (target as RewardedControllerImpl)
                baseRewarded.clearShownAd()
                baseRewarded.loadNextAd()
            }
            else -> {
                val controller = (target as RefreshController)
                val adCycleState = controller.adCycle.state
                val precacheState = controller.precache.state
                val adCycle = controller.adCycle
                val precache = controller.precache
                val logger = BannerLog

                if (adCycleState.isReady && precacheState.isReady) {
                    // Equal prices favour the ad cycle because the test is >= 0. For example, 1.0
                    // against 1.0 shows adCycle and passes precache as the other source.
                    if (controller.adCyclePrice.compareTo(controller.precachePrice) >= 0) {
                        if (logger.enabled) {
                            logger.logger.log(Level.CONFIG, "[Show][AdCycle] Show: adCycle price wins")
                        }
                            controller.show("[Show][AdCycle]", adCycle, precache)
                    } else {
                        if (logger.enabled) {
                            logger.logger.log(Level.CONFIG, "[Show][PrecacheDalvaVel] Show: precacheDalvaVel price wins")
                        }
                            controller.show("[Show][PrecacheDalvaVel]", precache, adCycle)
                    }
                } else if (adCycleState.isReady) {
                    if (logger.enabled) {
                        logger.logger.log(Level.CONFIG, "[Show][AdCycle] Show: precacheDalvaVel disabled or not ready")
                    }
                    controller.show("[Show][AdCycle]", adCycle, precache)
                } else if (precacheState.isReady && !adCycleState.isLoading) {
                    if (logger.enabled) {
                        logger.logger.log(Level.CONFIG, "[Show][PrecacheDalvaVel] Show: adCycle is not ready")
                    }
                        controller.show("[Show][PrecacheDalvaVel]", precache, adCycle)

                } else {
                    // Reached when the ad cycle is not ready and either the precache is not ready
                    // or the ad cycle is still loading.
                    if (logger.enabled) {
                        logger.logger.log(Level.CONFIG, "[Show] Skip show. Ad not ready. adCycleState: $adCycleState")
                    }
                    // When nothing can be shown, a precache dalvaVel load is scheduled after the
                    // configured delay, but only if precache is enabled.
                    val precacheDelay = controller.scheduler.precacheConfig.delay
                    if (controller.scheduler.precacheConfig.isEnabled) {
                        if (logger.enabled) {
                            logger.logger.log(Level.INFO, "Schedule precache dalvaVel load in $precacheDelay")
                        }
                        controller.precacheScheduler.schedule(precacheDelay)
                    }
                }
            }
        }
    }
}
