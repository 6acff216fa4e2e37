/*
 * Turns the outcome of one MAX banner load into a LoadResult and resumes the loader's suspended
 * coroutine with it. On success it builds the impression data, the presentation state and a
 * BannerAd that takes over the loaded view. On failure it destroys the view and reports the error
 * code. The shared loading flag tells the cancellation handler whether the view still belongs to
 * the pending request.
 */
package ads.applovin.banner

import banner.Banner
import banner.BannerContainerImpl
import banner.BannerPosition
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import impression.ImpressionData
import kotlinx.coroutines.CancellableContinuation
import listener.MaxAdViewListenerAdapter
import loader.LoadResult
import mediation.MediationLog
import dalvavel.BannerDalvaVelRequest
import presentation.AdPresentation
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.coroutines.resume

internal class BannerLoadListener(
    val loader: BannerLoader,
    val adUnit: BannerDalvaVelRequest,
    val startTime: Long,
    val placementId: String,
    val position: BannerPosition,
    val container: BannerContainerImpl,
    val adView: MaxAdView,
    val loading: AtomicBoolean,
    val continuation: CancellableContinuation<LoadResult<Banner>>
) : MaxAdViewListenerAdapter() {

    override fun onAdLoaded(ad: MaxAd) {
        // For example, revenue 0.0025 becomes a cpm of 2.5.
        val cpm = ad.revenue * 1000
        val loader: BannerLoader = this@BannerLoadListener.loader
        val impressionData = ImpressionData(
            placement = loader.adType,
            externalAdPlacement = adUnit.externalPlacement,
            cpm = cpm,
            requestedTime = startTime,
            loadedTime = loader.calendar.getTimestamp(),
            dalvaVel = (this@BannerLoadListener.loader.adapter as BannerAdapter).dalvaVelNetwork,
            placementId = placementId
        )
        val adPresentation = AdPresentation(
            impressionData = impressionData,
            position = position,
            loaded = true,
            externalAdPlacement = adUnit,
            adConfig = this@BannerLoadListener.loader.adConfig
        )
        val ad = BannerAd(
            container = container,
            currentView = adView,
            adView = adView,
            impressionData = impressionData,
            applicationState = adPresentation
        )

        val result = loader.success(placementId, cpm, ad)

        // Cleared once the view is handed to BannerAd, so a later cancellation no longer destroys
        // it.
        loading.set(false)
        // isActive is false after cancellation or an earlier resume, so a late callback does not
        // resume a second time.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        val log = MediationLog.instance
        if (log.enabled) {
            log.logger.log(Level.INFO, "[ApplovinBanner] Loading failed with error: ${error.code}")
        }
        val bannerLoader: BannerLoader = loader
        // Destroys the view only while the request is still pending, matching the check in the
        // cancellation handler.
        if (loading.get()) adView.destroy()
        val result = bannerLoader.fail(placementId, error.code.toString())

        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
