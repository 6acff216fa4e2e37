/*
 * Loads Inneractive banners for the post-bid auction by turning the SDK's callback-based request
 * into a suspending call. loadAd checks its inputs and then, inside suspendCancellableCoroutine,
 * creates a request, a view controller and an ad spot. It hands them to an
 * InneractiveLoadListener, which resumes the coroutine with a success or an error result. A shared
 * AtomicBoolean tells both the cancellation hook and the listener whether the spot must still be
 * destroyed.
 */
package ads.inneractive

import adapterconfig.AdapterConfig
import com.lorrafen.ads.BidPrice
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import inneractivedi.InneractiveBannerDi
import inneractivelog.InneractiveLog
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.suspendCancellableCoroutine
import mediation.AdUnit
import mediation.LoadResult
import dalvavel.BannerDalvaVelAdapter
import dalvavel.DalvaVelAdUnit

internal class InneractiveBannerAdapter(parameters: InneractiveBannerDi) :
    BannerDalvaVelAdapter<String, InneractiveBannerConfig>(
        parameters.adapterDi,
        parameters.providerDi.adapterConfig.clock,
    ) {

    val adapterConfig: AdapterConfig = parameters.providerDi.adapterConfig

    override suspend fun loadAd(
        pair: Pair<BidPrice, String>?,
        adUnit: AdUnit,
        timeoutMillis: Long,
    ): LoadResult {
        val unit = adUnit as DalvaVelAdUnit
        // Without a price and placement pair there is nothing to request, so an error result is
        // returned at once.
        if (pair == null) {
            return createError("", "Unable to serve ad due to missing adUnit.")
        }
        val bannerContainer = container
        // The position is null both when no container is registered and when the container has no
        // position; both cases end in the Not registered error below.
        val position = bannerContainer?.position
        // For a pair of bid price 1.5 and placement p1, the floor logged and passed to the
        // listener is 1.5, and the request targets p1.
        val priceFloor = pair.first.price
        val placementId = pair.second

        val log = InneractiveLog.log
        if (log.isEnabled) {
            log.logger.log(
                Level.CONFIG,
                "[InneractiveBanner] process request with priceFloor $priceFloor & placementId: $placementId"
            )
        }

        return if (position == null) {
            createError(placementId, "Not registered.")
        } else {
            suspendCancellableCoroutine<LoadResult> { continuation ->
                // create banner request
                val request = InneractiveAdRequest(placementId)
                val controller = InneractiveAdViewUnitController()

                // create ad spot
                val spot: InneractiveAdSpot = InneractiveAdSpotManager.get().createSpot()
                // Starts as true so that cancellation or a failed load destroys the spot; the
                // listener sets it to false only after a successful load hands the spot to the
                // banner.
                val cancelled = AtomicBoolean(true) // spot will be destroyed by default.
                spot.addUnitController(controller)
                val listener = InneractiveLoadListener(
                    owner = this,
                    cancelled = cancelled,
                    spot = spot,
                    continuation = continuation,
                    placementId = placementId,
                    container = bannerContainer!!,
                    adUnit = unit,
                    priceFloor = priceFloor,
                    timeoutMillis = timeoutMillis,
                    position = position,
                )
                continuation.invokeOnCancellation {
                    if (cancelled.get()) {
                        spot.destroy()
                    }
                }
                // set listener and initiate request
                spot.setRequestListener(listener)
                spot.requestAd(request)
            }
        }
    }
}
