/*
 * Builds one banner per layout in the current activity. Each new layout gets a container, a
 * mediator controller, two post-bid loaders and a refresh controller whose factory makes a new
 * load cycle for each cycle id. The snapshot, container and refresh fields are set together at the
 * end of a load and cleared together by hide, so they always describe the same banner. All cycles
 * share one clock, session tracker and event subject.
 */
package banner

import adsconfig.ConfigManager

import ads.applovin.banner.BannerAdapter
import ads.applovin.di.ApplovinBannerDi
import ads.inneractive.InneractiveBannerAdapter
import ads.inneractive.InneractiveBannerConfig

import adapterconfig.AdapterConfig

import analytics.AdAnalytics
import analytics.CycleAnalytics

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import app.banner.BannerControllerImpl
import app.banner.BannerDependencies
import app.banner.cycle.BannerLoadCycle
import app.refresh.RefreshController

import auction.PostBidAuctionImpl

import cache.CacheConfig

import ceiling.PriceCeiling

import com.lorrafen.sudoku.match.R
import com.lorrafen.unity.ActivityProvider

import dalvavel.DalvaVelDeps

import event.CycleEvent

import time.TimeProvider

import impression.AdRequest

import inneractivedi.InneractiveBannerDi

import kotlinx.coroutines.cancel

import lifecycleapi.AnalyticsHub

import loader.BannerLoader

import io.reactivex.subjects.PublishSubject

import settings.NetworkSettings

import timing.TimingConfig

import tracking.SessionTracker

import kotlin.math.roundToInt

import ads.applovin.banner.BannerLoader as ApplovinBannerLoader

/**
 * The game's banner (BannerLayout), made once MAX has started. [loadBanner] puts a banner container
 * over the game's current activity, at the top or bottom, as high as asked, and starts its refresh:
 * each load cycle asks the mediator, then the post-bid networks (AppLovin, Fyber). A load at the
 * same place only changes the placement; elsewhere the old banner goes first. [hide] removes it;
 * [pause] and [resume] hold and restart the refresh. Called on the main thread.
 */
internal class BannerManager(private val context: Context, private val configManager: ConfigManager) : BannerLayout, BannerProvider {

    /**
     * One clock shared by the session tracker, mediator, post-bid auction, loaders and every load
     * cycle, so their times are comparable.
     */
    private val clock = TimeProvider()

    private val sessionTracker = SessionTracker(AnalyticsHub.get().sessionTracker, clock)

    /**
     * One subject handed to every load cycle of every banner this manager makes.
     */
    private val cycleEvents = PublishSubject.create<CycleEvent>()

    /**
     * The layout the running banner sits in; null while there is none. loadBanner compares it with
     * a new call's layout to decide whether to reuse the banner.
     */
    private var snapshot: BannerContainerSnapshot? = null

    var container: BannerContainerImpl? = null
        private set

    var refresh: RefreshController? = null
        private set

    override val bannerHeight: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.easy_banner_height)

    /**
     * Rounds to the nearest pixel, e.g. 8 dp at density 2.75 gives 22 px.
     */
    override fun dpToPx(margin: Int): Int = (margin * context.resources.displayMetrics.density).roundToInt()

    override fun loadBanner(placement: String, position: BannerPosition, bannerHeight: Int) {
        val activity = ActivityProvider.currentActivity()
        if (activity == null) {
            Logger.w { "No activity to show a banner in" }
            return
        }
        val parent = activity.requireViewById<FrameLayout>(android.R.id.content)
        // Identifies the layout by the hash codes of the activity and its content view, plus the
        // height and position; the margin is always 0.
        val snapshot = BannerContainerSnapshot(activity.hashCode(), parent.hashCode(), bannerHeight, 0, position)
        val running = refresh
        // A match needs a running refresh, so a call with the same layout after hide still builds
        // a new banner.
        if (running != null && snapshot == this.snapshot) {
            running.setPlacement(placement)
            return
        }
        // Stops the old refresh and detaches its wrapper before the new container goes into the
        // parent.
        hide()
        // Throws while no ads config has been received, after the old banner is already gone.
        val config = checkNotNull(configManager.config.value) { "No ads config" }.banner
        val state = BannerStateSource()
        val container = BannerContainerImpl(parent, bannerHeight, 0, position, state, config.overlay)
        val mediator = BannerControllerImpl(config, BannerDependencies(BannerLoader(context), configManager, clock, AdAnalytics(), PriceCeiling()))
        mediator.show(activity, container)
        val applovin = BannerAdapter(NetworkSettings.Applovin(context, configManager))
        val inneractive = InneractiveBannerConfig(config.inneractive)
        val loaders = listOf(
            ApplovinBannerLoader(ApplovinBannerDi(DalvaVelDeps(applovin, container), ApplovinBannerDi.Banner(config))),
            InneractiveBannerAdapter(InneractiveBannerDi(DalvaVelDeps(inneractive, container), InneractiveBannerDi.Provider(AdapterConfig(clock))))
        )
        // The refresh controller calls this factory with a cycle id and callback; each cycle gets
        // its own post-bid auction over the shared loaders.
        refresh = RefreshController(state, config, mediator) { id, callback ->
            BannerLoadCycle(
                config, AnalyticsHub.get().sessionTracker, id, mediator, PostBidAuctionImpl(loaders, clock), CycleAnalytics(),
                cycleEvents, callback, AdRequest(placement), clock, CacheConfig(), TimingConfig(), sessionTracker, this
            )
        }.also { it.start(placement) }
        // Set only after start returns, so a throw above leaves every field null as hide left it.
        this.snapshot = snapshot
        this.container = container
    }

    override fun hide() {
        refresh?.stop()
        refresh = null
        snapshot = null
        container?.let {
            // Cancels the container's coroutines before its view leaves the layout.
            it.scope.cancel()
            (it.wrapper.parent as? ViewGroup)?.removeView(it.wrapper)
        }
        container = null
    }

    /**
     * Does nothing while no banner is loaded; the same holds for resume.
     */
    override fun pause() {
        refresh?.pause()
    }

    override fun resume() {
        refresh?.resume()
    }
}
