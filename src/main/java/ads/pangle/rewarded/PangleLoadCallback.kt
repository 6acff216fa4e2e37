/*
 * Receives the Pangle load result for one suspended request and resumes it with either a ready ad
 * or a failure. A loaded ad is first stored in adHolder, which the request's CancelHandler also
 * reads. It is then wrapped in a PangleRewardedAdImpl with its interaction callbacks and turned
 * into a result by the loader. The shared loading flag is cleared only on success, so a later
 * cancellation leaves the delivered ad untouched.
 */
package ads.pangle.rewarded

import adloading.AdResult
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import events.AdEventsImpl
import impression.ImpressionDataImpl
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean
import dalvavel.DalvaVelParams
import app.rewarded.RewardedAdApi as Rewarded

internal class PangleLoadCallback(
    private val loader: PangleRewardedLoader,
    private val loading: AtomicBoolean,
    private val adHolder: Ref.ObjectRef<PAGRewardedAd?>,
    private val placementId: String,
    private val continuation: CancellableContinuation<AdResult<Rewarded>>,
    private val adUnit: DalvaVelParams,
    private val predictedPrice: Double,
    private val startTime: Long
) : PAGRewardedAdLoadListener {

    override fun onAdLoaded(loadedAd: PAGRewardedAd?) {
        if (loadedAd != null) {
            // Stored before anything else so a cancellation that arrives during the wrapping can
            // still reach the ad.
            adHolder.element = loadedAd
            // Unlike the AdMob path, no auction id is set, and the placement id doubles as the ad
            // unit.
            val info = ImpressionDataImpl(
                placement = loader.placement,
                unitInfo = adUnit.unitInfo,
                predictedPrice = predictedPrice,
                requestTime = startTime,
                responseTime = loader.clock.now(),
                revenueTracker = loader.adapter.adNetwork,
                adUnit = placementId
            )
            val adEvents = AdEventsImpl(info, isLoaded = true, loader.adEvents)
            PangleRewardedAdImpl(info, adEvents, loader.sessionTracker).run {
                pangleAd = loadedAd
                loadedAd.setAdInteractionListener(PangleRewardedCallbacks(this))
                val adResult = loader.buildResult(placementId, predictedPrice, this)

                // Cleared before resuming so a cancellation that races with delivery does not
                // detach the listener from an ad that has already been handed out.
                loading.set(false)
                if (continuation.isActive) continuation.resume(adResult)
            }
        }
    }

    override fun onError(code: Int, message: String?) {
        // Only the numeric code becomes the error text; code 3 gives "3", and the message is
        // dropped.
        val error = code.toString()
        val ad = adHolder.element
        // Detaches the listener from any ad stored earlier in the holder before the failure is
        // reported.
        if (loading.get() && ad != null) {
            ad.setAdInteractionListener(null)
        }
        val result = loader.failure(placementId, error)
        if (continuation.isActive) continuation.resume(result)
    }

}
