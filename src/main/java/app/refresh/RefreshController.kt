package app.refresh

import android.os.Handler
import android.os.Looper

import app.banner.BannerControllerImpl
import app.banner.cycle.BannerCycleCallback
import app.banner.cycle.BannerLoadCycle

import banner.BannerStateSource
import banner.BannerVisibilityEvent
import banner.State

import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.BidPrice

import config.BannerConfig

import impression.ImpressionData

import java.util.logging.Level

import log.BannerLog

/**
 * A banner's refresh: two load cycles take turns. The first loads at [start]; a cycle whose banner
 * is ready shows it, and the banner of the other goes. The refresh interval after a show, or after
 * a cycle that found nothing, the cycle not shown loads the next banner. [pause] holds the refresh
 * (a banner that gets ready meanwhile waits), [resume] goes on, [stop] removes the banner.
 */
internal class RefreshController(
    private val stateSource: BannerStateSource,
    private val config: BannerConfig,
    private val mediator: BannerControllerImpl,
    newCycle: (id: Int, callback: BannerCycleCallback) -> BannerLoadCycle,
) {

    val cycles = List(2) { id -> newCycle(id, Callback(id)) }

    /** The cycle whose banner is shown. */
    var shown: BannerLoadCycle? = null
        private set

    private var paused = false

    private var stopped = false

    private val handler = Handler(Looper.getMainLooper())

    val timer = RefreshTimer("[Refresh]", this, ::loadNext)

    fun isActive(): Boolean = !paused && !stopped

    fun start(placement: String) {
        setPlacement(placement)
        loadNext()
    }

    fun setPlacement(placement: String) = cycles.forEach { it.setPlacement(placement) }

    fun pause() {
        paused = true
        timer.cancel()
    }

    fun resume() {
        if (!paused || stopped) return
        paused = false
        val ready = cycles.firstOrNull { it !== shown && it.canShow() }
        if (ready != null) show(ready) else timer.start(config.refreshMillis)
    }

    fun stop() {
        stopped = true
        timer.cancel()
        cycles.forEach {
            it.interrupt(true)
            it.hide()
        }
        mediator.unregister()
    }

    /** The cycle that is not shown loads; a banner it still holds from a show that another took over goes first. */
    private fun loadNext() {
        val cycle = cycles.first { it !== shown }
        if (!cycle.isLoading()) {
            cycle.hide()
            cycle.load()
        }
    }

    private fun show(cycle: BannerLoadCycle) {
        if (!isActive() || !cycle.show()) return
        val previous = shown
        shown = cycle
        previous?.hide()
        cycle.banner?.let { banner ->
            banner.setRefreshInterval(config.refreshMillis)
            stateSource.stateFlow.value.value = BannerVisibilityEvent(State.Showing, banner.getImpressionData(), banner.bannerView)
        }
        timer.start(config.refreshMillis)
    }

    private fun log(message: String) {
        val log = BannerLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "[Refresh] $message")
        }
    }

    private inner class Callback(private val id: Int) : BannerCycleCallback {

        private val cycle: BannerLoadCycle
            get() = cycles[id]

        // Shown once the cycle's call returns, so that the cycle goes on with its step first.
        override fun onReadyToShow() {
            handler.post { if (!stopped && cycle !== shown) show(cycle) }
        }

        override fun onCycleFinished() = Unit

        override fun onCycleFailed(immediate: Boolean) {
            if (isActive()) timer.start(config.refreshMillis)
        }

        override fun onMediatorFinished(price: BidPrice?) = log("cycle $id: mediator finished, price $price")

        override fun onAdLoaded(type: AdDeliveryType, impression: ImpressionData) = log("cycle $id: $type loaded $impression")

        override fun onClick() = log("cycle $id: banner clicked")

        override fun close() = log("cycle $id: banner closed")
    }
}
