/*
 * Waits for the first activity from the tracker's flow and runs the auction on it. Any thrown
 * error is turned into a Failure, so callers receive an AuctionResult instead of an exception.
 */
package app.rewarded

import android.app.Activity
import app.dalvavel.auction.AuctionResult
import com.lorrafen.ads.BidPrice
import com.lorrafen.ads.activityFlow
import java.util.logging.Level
import kotlinx.coroutines.flow.first
import rewardedlog.RewardedLog

/**
 * Perform dalvaVel auction request.
 */
internal suspend fun RewardedControllerImpl.dalvaVelResultCoroutine(request: BidPrice): AuctionResult {
    return try {
        val activity: Activity = activityFlow(activityTracker).first()
        dalvaVelController.runAuction(
            activity,
            di.adConfig,
            request
        )
    } catch (e: Throwable) {
        val logger = RewardedLog
        if (logger.enabled) {
            logger.logger.log(Level.SEVERE, "DalvaVel finished with exception", e)
        }
        // A null exception message becomes an empty Failure message.
        AuctionResult.Failure(e.message.orEmpty())
    }
}
