/*
 * Completes one suspended AdMob rewarded request with either a failure or a ready ad result. On
 * load it builds impression data from the request's price and start time, the loader's clock and
 * adapter, and the response id as auction id. It then wraps the SDK ad in a RewardedAdImpl with
 * fresh events and asks the loader to build the result. Each path resumes the continuation only
 * while it is still active.
 */
package ads.admob.rewarded

import adloading.AdResult
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import events.AdEventsImpl
import impression.ImpressionDataImpl
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import dalvavel.DalvaVelParams
import app.rewarded.RewardedAdApi as Rewarded

internal class RewardedLoadCallback(
    private val continuation: CancellableContinuation<AdResult<Rewarded>>,
    private val loader: RewardedLoader,
    private val adUnit: DalvaVelParams,
    private val predictedPrice: Double,
    private val startTime: Long,
    private val adUnitId: String
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Returns early when the request was already cancelled or completed, so no result is built
        // for a late reply.
        if (!continuation.isActive) return

        val error = loadAdError.message
        // The SDK's message becomes the error text, and the loader turns it into a failure result
        // under this ad unit id.
        val result = loader.failure(adUnitId, error)
        if (continuation.isActive) continuation.resume(result)
    }

    override fun onAdLoaded(loadedAd: RewardedAd) {
        // As on failure, a reply that arrives after cancellation is dropped and the loaded ad is
        // not wrapped.
        if (!continuation.isActive) return

        val info = ImpressionDataImpl(
            placement = loader.placement,
            unitInfo = adUnit.unitInfo,
            predictedPrice = predictedPrice,
            requestTime = startTime,
            responseTime = loader.clock.now(),
            revenueTracker = loader.adapter.adNetwork,
            adUnit = adUnitId,
            auctionId = loadedAd.responseInfo.responseId
        )

        val adEvents = AdEventsImpl(info, isLoaded = true, loader.adEvents)
        val ad = RewardedAdImpl(
            info = info,
            adEvents = adEvents,
            rewardedAd = loadedAd,
            sessionTracker = loader.sessionTracker
        )
        val result = loader.buildResult(adUnitId, predictedPrice, ad)
        // Checked again because the coroutine can be cancelled while the ad and its result are
        // being built.
        if (continuation.isActive) continuation.resume(result)
    }
}
