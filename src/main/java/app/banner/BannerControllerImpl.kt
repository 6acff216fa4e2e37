/*
 * Wraps one of two mediation controllers and forwards loading, readiness and unregister calls to
 * it. The controller is chosen once, at construction, from initialConfig.adNetwork. The delegate's
 * loaded events are relayed through bannerLoadedFlow, and completion of its initialization pushes
 * a value into destroyEvent. show keeps only weak references to the activity and container, and
 * calls the delegate only when the config is enabled, so this wrapper itself does not keep them
 * reachable.
 */
package app.banner

import android.app.Activity
import androidx.annotation.MainThread
import banner.BannerContainer
import com.lorrafen.ads.AdNetworkSettings
import config.BannerConfig
import impression.AdRequest
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import levelplay.LevelPlayBannerAnalytics
import levelplay.LevelPlayBannerController
import levelplayfactory.LevelPlayBannerFactory
import max.MaxBannerAnalytics
import max.MaxBannerController
import maxfactory.MaxBannerFactory

internal class BannerControllerImpl(
    val initialConfig: BannerConfig,
    deps: BannerDependencies
) : BannerController {

    /**
     * Emits Unit when the delegate's initialization completes, and DispatchingFunction case 0
     * emits into it too. As a PublishSubject, it only reaches observers that subscribed before the
     * emission.
     */
    val destroyEvent: PublishSubject<Unit> = PublishSubject.create()
    val bannerLoadedFlow: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Built once during construction. Each branch pairs an analytics dispatcher and a tag string
     * with a factory and a controller. The Defaults branch also uses the remote config and the
     * price ceiling, while the LevelPlay branch uses the time provider instead.
     */
    val delegate: BannerController = run {
        val analytics = deps.analytics
        val loader = deps.bannerLoader

        when (initialConfig.adNetwork) {
            AdNetworkSettings.LevelPlay -> {
                val analyticsDispatcher = LevelPlayBannerAnalytics(analytics, "[LevelPlayAmazonBanner]")
                val factory = LevelPlayBannerFactory(deps.timeProvider, analyticsDispatcher, loader)
                LevelPlayBannerController(factory)
            }
            AdNetworkSettings.Defaults -> {
                val analyticsDispatcher = MaxBannerAnalytics(analytics, "[MaxAmazonBanner]")
                val factory = MaxBannerFactory(deps.remoteConfig, analyticsDispatcher, loader, deps.priceCeiling)
                MaxBannerController(factory)
            }
        }
    }.also { factory ->
        factory.initialization().subscribeBy(onComplete = { destroyEvent.onNext(Unit) })
        // Subscribing the subject as the observer also forwards completion or error, so
        // bannerLoadedFlow ends when the delegate's stream ends. Events emitted before any outside
        // subscriber exists are dropped.
        factory.loadedEvents().subscribe(bannerLoadedFlow)
    }

    /**
     * Replaced on each show and cleared on unregister. Both references are weak, so a leftover
     * controller does not pin a finished activity or its views.
     */
    var activityRef = WeakReference<Activity?>(null)
    var containerRef = WeakReference<BannerContainer?>(null)

    override fun initialization(): Completable {
        return delegate.initialization()
    }

    override suspend fun loadBanner(
        request: AdRequest,
        params: BannerMediatorParams
    ): BannerResult {
        return delegate.loadBanner(request, params)
    }

    override val isLoaded: Boolean
        get() = delegate.isLoaded

    override fun loadedEvents(): Observable<Unit> {
        return bannerLoadedFlow
    }

    override fun isInitialized(): Boolean {
        return delegate.isInitialized()
    }

    override fun isReady(): Boolean {
        return delegate.isReady()
    }

    @MainThread
    override fun show(activity: Activity, bannerContainer: BannerContainer) {
        // The old references are cleared before they are replaced. The new activity and container
        // are stored even when the config turns out to be disabled.
        activityRef.clear()
        containerRef.clear()

        activityRef = WeakReference(activity)
        containerRef = WeakReference(bannerContainer)

        // When isEnabled() returns false, the method stops after storing the references, and the
        // delegate never sees this container.
        if (initialConfig.isEnabled()) {
            val activity = activityRef.get()
            val container = containerRef.get()
            if (activity != null && container != null) {
                delegate.show(activity, container)
            }
        }
    }

    @MainThread
    override fun unregister() {
        // Local references are cleared first, and then unregister is forwarded to the delegate.
        activityRef.clear()
        containerRef.clear()

        delegate.unregister()
    }


}
