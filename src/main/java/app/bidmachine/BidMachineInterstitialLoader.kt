/*
 * Loads one BidMachine interstitial for a bid and suspends until the SDK reports the outcome. The
 * load callback and the cancel handler share one pending flag. The callback clears the flag once
 * the ad is wrapped, and the cancel handler releases the raw ad only while the flag is still set.
 */
package app.bidmachine

import com.lorrafen.ads.controller.interstitial.InterstitialImpl as Interstitial
import com.lorrafen.ads.BidPrice
import reporting.InterstitialReporter
import io.bidmachine.PriceFloorParams
import io.bidmachine.interstitial.InterstitialAd
import io.bidmachine.interstitial.InterstitialRequest
import bidding.Bid
import bidding.BidLoadResult
import dependencies.LoaderParams
import dalvavel.BidLoader
import dalvavel.BidMachineBid
import logs.Logs
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.suspendCancellableCoroutine

internal class BidMachineInterstitialLoader(params: LoaderParams) :
    BidLoader<String, BidMachineNetworkConfig>(params.bidLoaderParams, params.reportingParams.reporter.clock) {

    internal val reporter: InterstitialReporter = params.reportingParams.reporter

    override suspend fun loadBid(
        bucket: Pair<BidPrice, String>?,
        bid: Bid,
        startTime: Long
    ): BidLoadResult<Interstitial> = suspendCancellableCoroutine { continuation ->

        bid as BidMachineBid

        // A bucket priced 1.5 gives a price floor of 1.5; with no bucket, the floor falls back to
        // 0.0.
        val price = bucket?.let { it.first.value } ?: 0.0
        val placementId = bucket?.second ?: ""
        val logger = Logs.interstitial
        if (logger.isEnabled) {
            logger.logger.log(Level.CONFIG, "[BidMachineInter] process request with priceFloor $price")
        }

        // Stays set until the loaded ad is handed out; a pending ad is released on failure or cancellation.
        val pending = AtomicBoolean(true)
        val ad = InterstitialAd(bid.context)
        val request = InterstitialRequest.Builder()
            .setPriceFloorParams(PriceFloorParams().addPriceFloor(price))
            .build()
        // The listener is attached before load starts, so no SDK callback can arrive unhandled.
        ad.setListener(
            BidMachineLoadCallback(
                bid,
                this,
                startTime,
                placementId,
                ad,
                request,
                pending,
                continuation
            )
        )
        // Registered before load, so a cancel at any later point releases the raw ad if it is
        // still pending.
        continuation.invokeOnCancellation(BidMachineCancelHandler(this, pending, ad))
        ad.load(request)
    }
}
