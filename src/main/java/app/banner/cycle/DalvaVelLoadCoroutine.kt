/*
 * Runs the DalvaVel post-bid auction on a background dispatcher and passes its outcome back to
 * BannerLoadCycle.finishDalvaVel, which ends the load cycle.
 */
package app.banner.cycle

import auction.PostBidParams
import com.lorrafen.ads.BidPrice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.BannerLog
import result.AuctionResult

/**
 * Any throwable from the auction becomes a Failure with its message, or an empty string, so
 * finishDalvaVel is always reached.
 */
internal suspend fun dalvaVelLoadCoroutine(
    controller: BannerLoadCycle,
    priceFloor: BidPrice?,
) {
    // The auction is called with the price floor plus the request's impression id, the session
    // duration, the placement and the cycle's slot.
    val result = withContext(Dispatchers.Default) {
        try {
            val dalvaVelParameters = controller.auction.load(
                priceFloor,
                PostBidParams(
                    controller.request.impressionId,
                    controller.sessionTracker.session.duration,
                    controller.placement,
                    controller.dalvaVelSlot,
                ),
            )
            dalvaVelParameters
        } catch (e: Throwable) {
            BannerLog.log.logError(throwable = e) {
                "${controller.logPrefix()} DalvaVel finished with exception"
            }

            return@withContext AuctionResult.Failure(e.message.orEmpty())
        }
    }

    BannerLog.log.logInfo {
        "${controller.logPrefix()} DalvaVel finished with $result"
    }

    // On success, the cycle gets the ad and the auction info; on failure, the message is passed on
    // as the error.
    when (result) {
        is AuctionResult.Success -> {
            val ad = result.ad
            // Set before finishDalvaVel, so finishLoadCycle reports this slot to analytics.
            controller.dalvaVelSlot.set(
                ad.toSlotData(controller.timer),
            )
            controller.finishDalvaVel(
                result = ad,
                info = result.info,
            )
        }
        is AuctionResult.Failure -> {
            controller.finishDalvaVel(
                error = result.message,
            )
        }
    }
}
