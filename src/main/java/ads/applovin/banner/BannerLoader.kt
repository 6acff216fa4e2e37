/*
 * Loads one AppLovin MAX banner for the placement and price floor given in adUnitData, suspending
 * until the MAX listener or a cancellation ends the request. load() first rejects a missing ad
 * unit or an unregistered container. It then builds and configures a MaxAdView, hands it to
 * BannerLoadListener for resumption, starts the load and registers BannerCancelHandler. Both
 * helpers share the loading flag, which stays true until a load succeeds.
 */
package ads.applovin.banner

import ads.applovin.di.ApplovinBannerDi
import banner.Banner
import banner.BannerPosition
import com.applovin.mediation.ads.MaxAdView
import com.lorrafen.ads.BidPrice
import config.BannerConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import loader.AdRequest
import loader.LoadResult
import mediation.MediationLog
import dalvavel.BannerDalvaVelLoader
import dalvavel.BannerDalvaVelRequest
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

internal class BannerLoader(args: ApplovinBannerDi) : BannerDalvaVelLoader<String, BannerAdapter>(
    args.baseDi,
    args.bannerDi.config.calendar,
) {
    val adConfig: BannerConfig = args.bannerDi.config

    override suspend fun load(
        adUnitData: Pair<BidPrice, String>?,
        adRequest: AdRequest,
        startTime: Long
    ): LoadResult<Banner> {
        val request = adRequest as BannerDalvaVelRequest
        if (adUnitData == null) {
            // No placement is known yet, so the failure is reported with an empty placement id.
            return fail("", "Unable to serve ad due to missing adUnit.")
        }
        val container = this.container
        val position: BannerPosition? = container?.position
        val priceFloor = adUnitData.first.price
        val placementId = adUnitData.second
        val log = MediationLog.instance
        if (log.enabled) {
            log.logger.log(Level.CONFIG, "[ApplovinBanner] process request with priceFloor $priceFloor & placementId: $placementId")
        }
        // Fails before any view is created; a non-null position also means the container is
        // non-null, which the later !! relies on.
        if (position == null) return fail(placementId, "Not registered.")

        return suspendCancellableCoroutine { cont ->
            val context = container!!.context
            // True while the view is not yet owned by a BannerAd; the listener and the
            // cancellation handler both read it.
            val loading = AtomicBoolean(true)
            val adView = MaxAdView(placementId, context)
            adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            adView.setExtraParameter("disable_auto_retries", "true")
            adView.setExtraParameter("disable_auto_refresh", "true")
            adView.setExtraParameter("disable_precache", "true")
            // The price floor is passed in its string form, for example 1.5 becomes "1.5".
            adView.setExtraParameter("jC7Fp", "$priceFloor")
            adapter.biddingConfig.extraParameters.forEach { (extraKey, extraValue) ->
                adView.setExtraParameter(extraKey, extraValue)
            }
            adView.setListener(
                BannerLoadListener(
                    loader = this,
                    adUnit = request,
                    startTime = startTime,
                    placementId = placementId,
                    position = position,
                    container = container,
                    adView = adView,
                    loading = loading,
                    continuation = cont,
                )
            )
            // Auto refresh is stopped and the listener is set before loadAd(), so the one
            // requested load reports to this request.
            adView.stopAutoRefresh()
            adView.loadAd()

            // Kind 0 selects the AppLovin branch of the handler, which destroys the view if
            // cancellation arrives while it is still loading.
            cont.invokeOnCancellation(BannerCancelHandler(this, loading, adView, 0))
        }
    }
}
