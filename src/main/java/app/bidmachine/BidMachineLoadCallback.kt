/*
 * Receives the SDK load outcome for one BidMachine interstitial request and resumes the loader's
 * coroutine with a success or failure result. On success, the raw ad passes to a
 * BidMachineInterstitial wrapper, which from then on owns its release. On failure, the raw ad is
 * released here while it is still pending.
 */
package app.bidmachine

import com.lorrafen.ads.controller.interstitial.InterstitialImpl as Interstitial
import io.bidmachine.interstitial.InterstitialAd
import io.bidmachine.interstitial.InterstitialRequest
import io.bidmachine.interstitial.SimpleInterstitialListener
import io.bidmachine.utils.BMError
import app.interstitial.InterstitialEventTracker
import bidding.BidLoadResult
import info.AdInfo
import dalvavel.BidMachineBid
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

internal class BidMachineLoadCallback(
    private val adSource: BidMachineBid,
    private val bidder: BidMachineInterstitialLoader,
    private val startTime: Long,
    private val placementId: String,
    private val ad: InterstitialAd,
    private val request: InterstitialRequest,
    private val pending: AtomicBoolean,
    private val continuation: CancellableContinuation<BidLoadResult<Interstitial>>
) : SimpleInterstitialListener() {

    override fun onAdLoaded(ad: InterstitialAd) {
        // Prefers the auction's cleared price and falls back to the bid's own price when the ad
        // carries no auction result.
        val bid = ad.auctionResult?.price ?: adSource.price
        val info = AdInfo(
            adPlacement = bidder.placement,
            adSource = adSource.source,
            adPrice = bid,
            loadStartTime = startTime,
            loadFinishTime = bidder.clock.now(),
            adNetwork = (bidder.network as BidMachineNetworkConfig).dalvaVel,
            bidId = placementId,
            adCreativeId = ad.auctionResult?.creativeId
        )
        val adImpl = BidMachineInterstitial(
            info = info,
            tracker = InterstitialEventTracker(info, true, bidder.reporter),
            ad = this.ad,
            adRequest = request
        )

        val result = bidder.success(placementId, bid, adImpl)
        // Cleared before resuming so the cancel handler no longer destroys the raw ad, which the
        // wrapper now owns.
        pending.set(false)
        // The wrapped ad is destroyed if the caller cancelled before it could take it: the
        // cancel hook runs whenever the result is not delivered, even when the cancel came first.
        continuation.resume(result) { _, _, _ -> adImpl.destroy() }
    }

    override fun onAdLoadFailed(ad: InterstitialAd, e: BMError) {
        if (pending.get()) {
            this.ad.setListener(null)
            this.ad.destroy()
        }
        val result = bidder.failure(placementId, e.message)
        // After a cancel the continuation is no longer active, so the failure result is dropped.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
