/*
 * Receives the Inneractive SDK's request callbacks for one banner load and resumes the waiting
 * coroutine at most once, with either an error or a ready banner. On failure it logs the error,
 * destroys the spot while the shared flag still marks it for destruction, and wraps the error code
 * in an error result. On success it builds the ad data and banner config, then wraps the spot in
 * an InneractiveBannerAd.
 */
package ads.inneractive

import addata.AdData
import android.widget.FrameLayout
import banner.BannerContainerImpl
import banner.BannerPosition
import bannerconfig.BannerConfig
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import inneractivelog.InneractiveLog
import kotlinx.coroutines.CancellableContinuation
import mediation.LoadResult
import dalvavel.DalvaVelAdUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.coroutines.resume

internal class InneractiveLoadListener(
    private val owner: InneractiveBannerAdapter,
    private val cancelled: AtomicBoolean,
    private val spot: InneractiveAdSpot,
    private val continuation: CancellableContinuation<LoadResult>,
    private val placementId: String,
    private val container: BannerContainerImpl,
    private val adUnit: DalvaVelAdUnit,
    private val priceFloor: Double,
    private val timeoutMillis: Long,
    private val position: BannerPosition,
) : InneractiveAdSpot.RequestListener {

    override fun onInneractiveFailedAdRequest(
        adSpot: InneractiveAdSpot,
        errorCode: InneractiveErrorCode,
    ) {
        val log = InneractiveLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "[InneractiveBanner] Loading failed with error: $errorCode")
        }
        // clean up
        if (cancelled.get()) {
            spot.destroy()
        }
        // notify error
        val error = owner.createError(placementId, errorCode.toString())
        // The coroutine may already have been cancelled; in that case the result is dropped
        // instead of resumed.
        if (continuation.isActive) {
            continuation.resume(error)
        }
    }

    override fun onInneractiveSuccessfulAdRequest(adSpot: InneractiveAdSpot) {
        val view = FrameLayout(container.context)
        val data = AdData(
            place = owner.adType,
            adUnitConfig = adUnit.adUnitInfo,
            priceFloor = priceFloor,
            timeoutMillis = timeoutMillis,
            timeStart = owner.clock.now(),
            dalvaVelConfig = owner.config.network,
            bidId = placementId
        )
        val config = BannerConfig(data, position, true, adUnit, owner.adapterConfig)
        // Cleared before the banner is built, so the adapter's cancellation hook no longer
        // destroys a spot that the banner now owns and destroys itself.
        cancelled.set(false) // ad loaded, the spot must not be destroyed.
        val controller = InneractiveBannerAd(container, view, adSpot, data, config)
        val result = owner.createSuccess(placementId, priceFloor, controller)
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
