/*
 * Loads one AppLovin MAX banner per call and turns MAX's listener callbacks into a suspending
 * result. load() runs inside the BannerLoader and builds a fresh MaxAdView in the container's
 * context. It resumes with a BannerSuccess that wraps a BannerAd, or with a BannerError; each
 * success also fires the loadedEvents stream. Readiness needs both a started MAX SDK and a remote
 * config.
 */
package maxfactory

import adsconfig.ConfigManager

import ads.applovin.banner.BannerAd

import app.banner.BannerMediatorParams
import app.banner.BannerResult

import banner.BannerContainerImpl

import ceiling.PriceCeiling

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement

import dalvavel.BannerDalvaVelRequest

import impression.ImpressionData

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.suspendCancellableCoroutine

import listener.MaxAdViewListenerAdapter

import loader.BannerLoader

import max.MaxBannerAnalytics


import presentation.AdPresentation

import waterfall.WaterfallInfo

import kotlin.coroutines.resume

/**
 * AppLovin MAX's banners: a banner view of the unit asked for, with its extra parameters, loads
 * once (MAX's own refresh off); a loaded one is a banner of the network that MAX says served it, at
 * its price (revenue × 1000, the CPM).
 */
internal class MaxBannerFactory(
    private val remoteConfig: ConfigManager,
    private val analytics: MaxBannerAnalytics,
    private val loader: BannerLoader,
    val priceCeiling: PriceCeiling,
) {

    /**
     * Subscribers see only the loads that happen after they subscribe; hide() keeps callers from
     * pushing into it.
     */
    private val loaded = PublishSubject.create<Unit>()

    private val sdk: AppLovinSdk
        get() = AppLovinSdk.getInstance(loader.context)

    /** Ends once MAX has started (AdsManager makes the banners then). */
    fun initialization(): Completable = if (sdk.isInitialized) Completable.complete() else Completable.never()

    fun loadedEvents(): Observable<Unit> = loaded.hide()

    fun isInitialized(): Boolean = sdk.isInitialized && remoteConfig.config.value != null

    suspend fun load(container: BannerContainerImpl, params: BannerMediatorParams): BannerResult = loader.load {
        val unit = params.bannerInfo
        // Taken before the view exists, so the WaterfallInfo duration includes view creation and
        // the network round trip: a request at 1000 ms that loads at 1450 ms gives 450.
        val requestedTime = System.currentTimeMillis()
        suspendCancellableCoroutine { continuation ->
            val view = MaxAdView(unit.adUnitId, container.context)
            unit.extraParameters.forEach(view::setExtraParameter)
            view.setRevenueListener(analytics::onRevenuePaid)
            view.setListener(object : MaxAdViewListenerAdapter() {
                override fun onAdLoaded(ad: MaxAd) {
                    val loadedTime = System.currentTimeMillis()
                    // MAX's network names are matched in lower case; a name with no match is
                    // credited to AppLovin.
                    val network = AdNetwork.find(ad.networkName.lowercase()) ?: AdNetwork.Applovin
                    // Revenue is per impression, so multiplying by 1000 gives the CPM: 0.0025
                    // becomes 2.5.
                    val impression = ImpressionData(AdPlacement.BANNER, params.placement, ad.revenue * 1000, requestedTime, loadedTime, network, ad.adUnitId)
                    val presentation = AdPresentation(impression, container.position, true, BannerDalvaVelRequest(params.placement), unit)
                    analytics.onLoaded(impression)
                    loaded.onNext(Unit)
                    val banner = BannerAd(container, view, view, impression, presentation)
                    // If the coroutine was cancelled while MAX was loading, nothing will take the
                    // banner, so it is destroyed to release the view.
                    if (continuation.isActive) {
                        continuation.resume(BannerResult.BannerSuccess(banner, WaterfallInfo(ad.adUnitId, loadedTime - requestedTime)))
                    } else {
                        banner.destroy()
                    }
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    // The failed view is never handed on, so it is destroyed before the failure is
                    // reported.
                    view.destroy()
                    analytics.onFailed(adUnitId, "${error.code} ${error.message}")
                    val waterfall = WaterfallInfo(adUnitId, System.currentTimeMillis() - requestedTime)
                    if (continuation.isActive) {
                        continuation.resume(BannerResult.BannerError(error.code.toString(), waterfall))
                    }
                }
            })
            // Auto refresh is stopped before loadAd, so the view loads once and does not replace
            // its banner on its own.
            view.stopAutoRefresh()
            view.loadAd()
        }
    }
}
