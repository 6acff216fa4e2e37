/*
 * Adapts MaxBannerFactory to the app's BannerController: show() records the container,
 * loadBanner() loads into it through the factory and records the outcome on the request, and
 * unregister() drops it. Loading therefore needs an earlier show(), else it ends in an
 * unrecoverable error.
 */
package max

import android.app.Activity

import app.banner.BannerController
import app.banner.BannerMediatorParams
import app.banner.BannerResult

import banner.BannerContainer
import banner.BannerContainerImpl

import impression.AdRequest

import maxfactory.MaxBannerFactory

import io.reactivex.Completable
import io.reactivex.Observable

import java.lang.ref.WeakReference

/** AppLovin MAX as the banners' mediator: it loads into the container it was last shown with. */
internal class MaxBannerController(private val factory: MaxBannerFactory) : BannerController {

    /**
     * A weak reference does not keep the container alive; once it is collected or cleared, isReady
     * is false and loadBanner fails with "No container".
     */
    private var container = WeakReference<BannerContainerImpl?>(null)

    override var isLoaded = false
        private set

    override fun initialization(): Completable = factory.initialization()

    override fun loadedEvents(): Observable<Unit> = factory.loadedEvents()

    override fun isInitialized(): Boolean = factory.isInitialized()

    override fun isReady(): Boolean = isInitialized() && container.get() != null

    override suspend fun loadBanner(request: AdRequest, params: BannerMediatorParams): BannerResult {
        val container = container.get() ?: return BannerResult.BannerUnrecoverableError("No container")
        return factory.load(container, params).also {
            // Only a success counts as loaded, so a failure clears a flag left by an earlier
            // success.
            isLoaded = it is BannerResult.BannerSuccess
            request.setLoadResult(it)
        }
    }

    override fun show(activity: Activity, bannerContainer: BannerContainer) {
        container = WeakReference(bannerContainer as BannerContainerImpl)
    }

    override fun unregister() {
        container.clear()
    }
}
