/*
 * Loads Pangle rewarded ads for one placement and suspends until PangleLoadCallback resumes with
 * an ad or a failure. Each request creates a loading flag and an ad holder that are shared by the
 * load callback and a CancelHandler. The callback fills the holder and clears the flag on success.
 * The handler runs on cancellation and detaches the listener only while the flag is still set.
 */
package ads.pangle.rewarded

import adloading.AdResult
import adloading.LoadParams
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.lorrafen.ads.BidPrice
import controllerdi.ControllerDi
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import adslog.AdsLog
import providerdi.PlacementDi as PangleRewardedDi
import dalvavel.DalvaVelLoader
import dalvavel.DalvaVelParams
import app.rewarded.RewardedAdApi as Rewarded
import session.SessionTracker

internal class PangleRewardedLoader(
    serviceProvider: PangleRewardedDi
) : DalvaVelLoader<String, PangleRewardedAdapter>(
    placement = serviceProvider.placement,
    floorProvider = serviceProvider.providerDi.controllerDi.dispatcher
) {

    /**
     * Both are read by PangleLoadCallback for every ad it builds: sessionTracker goes into the ad,
     * adEvents into its AdEventsImpl.
     */
    val sessionTracker: SessionTracker = serviceProvider.providerDi.sessionTracker
    val adEvents: ControllerDi = serviceProvider.providerDi.controllerDi

    /**
     * The pair holds the bid price first and the placement id second; unit must be DalvaVelParams
     * or the cast throws.
     */
    override suspend fun requestAd(
        priceFloor: Pair<BidPrice, String>?,
        unit: LoadParams,
        startTime: Long
    ): AdResult<Rewarded> {
        // The cast runs before the null check, so a unit of the wrong type throws even when no
        // price floor is given.
        val adUnit = unit as DalvaVelParams

        if (priceFloor == null) {
            val error = "Unable to serve ad due to missing adUnit."
            // Without a floor there is no placement id, so the failure is reported under an empty
            // id and the SDK is never called.
            return failure("", error)
        }

        return suspendCancellableCoroutine { continuation ->
            val bidPrice = priceFloor.first.price
            // For a pair of a BidPrice with price 0.8 and "placement-b", "placement-b" is both the
            // loaded placement and the impression's ad unit, and 0.8 the predicted price.
            val placementId = priceFloor.second
            val logger = AdsLog.logger
            if (logger.isEnabled) {
                logger.delegate.log(
                    Level.CONFIG,
                    "[PangleRewarded] process request with priceFloor $bidPrice & placement: $placementId"
                )
            }

            // Starts true and is cleared only by a successful load, which stops the cancel handler
            // from touching a delivered ad.
            val loading = AtomicBoolean(true)
            val adRequest = PAGRewardedRequest()
            val adHolder = Ref.ObjectRef<PAGRewardedAd?>()

            PAGRewardedAd.loadAd(placementId, adRequest, PangleLoadCallback(
                loader = this,
                loading = loading,
                adHolder = adHolder,
                placementId = placementId,
                continuation = continuation,
                adUnit = adUnit,
                predictedPrice = bidPrice,
                startTime = startTime
            ))

            // Kind 0 tells the handler that its target is the ad holder, not an ad view.
            continuation.invokeOnCancellation(
                CancelHandler(
                    loader = this,
                    loading = loading,
                    target = adHolder,
                    kind = 0
                )
            )
        }
    }

}
