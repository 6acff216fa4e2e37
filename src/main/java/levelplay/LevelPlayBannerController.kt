package levelplay

import android.app.Activity

import app.banner.BannerController
import app.banner.BannerMediatorParams
import app.banner.BannerResult

import banner.BannerContainer

import impression.AdRequest

import io.reactivex.Completable
import io.reactivex.Observable

import levelplayfactory.LevelPlayBannerFactory


/** A mediator's banner report, as the LevelPlay controller names it. */
internal typealias LevelPlayBannerAnalytics = max.MaxBannerAnalytics

/**
 * LevelPlay (IronSource) as the banners' mediator. The ads module starts MAX only, so LevelPlay
 * never starts: it is never ready, and its loads end unrecoverably.
 */
internal class LevelPlayBannerController(val factory: LevelPlayBannerFactory) : BannerController {

    override val isLoaded = false

    override fun initialization(): Completable = Completable.never()

    override fun loadedEvents(): Observable<Unit> = Observable.never()

    override fun isInitialized(): Boolean = false

    override fun isReady(): Boolean = false

    override suspend fun loadBanner(request: AdRequest, params: BannerMediatorParams): BannerResult =
        BannerResult.BannerUnrecoverableError("LevelPlay is not started")

    override fun show(activity: Activity, bannerContainer: BannerContainer) = Unit

    override fun unregister() = Unit
}
