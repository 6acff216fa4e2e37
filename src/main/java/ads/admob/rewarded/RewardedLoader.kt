/*
 * Loads AdMob rewarded ads for one placement by turning the SDK's callback-based load into a
 * suspending call. requestAd takes the chosen price and ad unit id and hands them, with the start
 * time, to a RewardedLoadCallback. It then suspends until that callback resumes it. The callback
 * reads placement, clock, adapter, sessionTracker and adEvents back from this loader and uses its
 * failure and buildResult to make the answer.
 */
package ads.admob.rewarded

import adloading.AdResult
import adloading.LoadParams
import providerdi.PlacementDi as AdManagerRewardedDi
import com.lorrafen.ads.BidPrice
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import controllerdi.ControllerDi
import java.util.logging.Level
import kotlinx.coroutines.suspendCancellableCoroutine
import adslog.AdsLog
import dalvavel.DalvaVelLoader
import dalvavel.DalvaVelParams
import app.rewarded.RewardedAdApi as Rewarded
import session.SessionTracker

internal class RewardedLoader(
    serviceProvider: AdManagerRewardedDi
) : DalvaVelLoader<String, AdMobAdapter>(
    placement = serviceProvider.placement,
    floorProvider = serviceProvider.providerDi.controllerDi.dispatcher
) {

    /**
     * Both are read by RewardedLoadCallback for every ad it builds: sessionTracker goes into the
     * ad, adEvents into its AdEventsImpl.
     */
    val sessionTracker: SessionTracker = serviceProvider.providerDi.sessionTracker
    val adEvents: ControllerDi = serviceProvider.providerDi.controllerDi

    /**
     * The pair holds the bid price first and the ad unit id second; unit must be DalvaVelParams or
     * the cast throws.
     */
    override suspend fun requestAd(priceFloor: Pair<BidPrice, String>?, unit: LoadParams, startTime: Long): AdResult<Rewarded> {
        // The cast runs before the null check, so a unit of the wrong type throws even when no
        // price floor is given.
        val adUnit = unit as DalvaVelParams

        if (priceFloor == null) {
            val error = "Unable to serve ad due to missing adUnit."
            // Without a floor there is no ad unit id, so the failure is reported under an empty id
            // and the SDK is never called.
            return failure("", error)
        }

        return suspendCancellableCoroutine { continuation ->

            val bidPrice = priceFloor.first.price
            // For a pair of a BidPrice with price 1.5 and "unit-a", the load uses "unit-a" as the
            // AdMob ad unit and 1.5 as the predicted price.
            val adUnitId = priceFloor.second

            val logger = AdsLog.logger
            if (logger.isEnabled) {
                logger.delegate.log(
                    Level.CONFIG,
                    "[ValneViaRewarded] process request with priceFloor $bidPrice & adUnitId: $adUnitId"
                )
            }

            val callback = RewardedLoadCallback(
                continuation = continuation,
                loader = this,
                adUnit = adUnit,
                predictedPrice = bidPrice,
                startTime = startTime,
                adUnitId = adUnitId
            )
            val request = AdManagerAdRequest.Builder().build()
            // The request carries no extra parameters; the load uses the activity held by the
            // params.
            RewardedAd.load(adUnit.activity, adUnitId, request, callback)

        }
    }

}
