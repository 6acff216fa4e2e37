package app.rewarded

import app.dalvavel.auction.AuctionResult
import com.lorrafen.ads.BidPrice
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rewardedlog.RewardedLog

/**
 * Sends dalvaVel auction request.
 */
internal suspend fun RewardedControllerImpl.dalvaVelCoroutine(request: BidPrice) {
    // Perform dalvaVel in background
    val auctionResult = withContext(Dispatchers.Default) {
        // Never throws, because failures arrive as AuctionResult.Failure.
        dalvaVelResultCoroutine(request)
    }
    val logger = RewardedLog
    if (logger.enabled) {
        logger.logger.log(Level.INFO, "DalvaVel finished with $auctionResult")
    }
    // Both outcomes end in onDalvaVelComplete, so completion is reported whether or not a bid won.
    when (auctionResult) {
        is AuctionResult.Success -> {
            // DalvaVel success
            updateShowingAd(auctionResult.ad as RewardedAdApi)
            onDalvaVelComplete(cachedAd, auctionResult.bid)
        }
        is AuctionResult.Failure -> {
            // DalvaVel failure
            onDalvaVelComplete(error = auctionResult.message)
        }
    }
}
