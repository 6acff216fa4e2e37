package app.refresh

import adevents.AdEvent

import android.os.Handler
import android.os.Looper

import app.banner.BannerControllerImpl
import app.banner.cycle.BannerCycleCallback
import app.banner.cycle.BannerLoadCycle

import banner.BannerStateSource
import banner.BannerVisibilityEvent
import banner.State

import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdsComponent
import com.lorrafen.ads.BidPrice

import config.BannerConfig

import core.AdController

import impression.ImpressionData

import java.util.logging.Level

import log.BannerLog

import app.rewarded.ShowDecisionTask

/**
 * A banner's refresh: two load cycles take turns. The first loads at [start]; a cycle whose banner
 * is ready shows it, and the banner of the other goes. The refresh interval after a show, or after
 * a cycle that found nothing, the cycle not shown loads the next banner. [pause] holds the refresh
 * (a banner that gets ready meanwhile waits), [resume] goes on, [stop] removes the banner.
 * ShowDecisionTask's kind 1 decides the show: the cycle not shown ([adCycle]) or the [precache]
 * side, which the ads config does not turn on (it has no precache section).
 */
internal class RefreshController(
    private val stateSource: BannerStateSource,
    private val config: BannerConfig,
    private val mediator: BannerControllerImpl,
    newCycle: (id: Int, callback: BannerCycleCallback) -> BannerLoadCycle,
) : AdController {

    val cycles = List(2) { id -> newCycle(id, Callback(id)) }

    /** The cycle whose banner is shown. */
    var shown: BannerLoadCycle? = null
        private set

    private var paused = false

    private var stopped = false

    private val handler = Handler(Looper.getMainLooper())

    val timer = RefreshTimer("[Refresh]", this, ::loadNext)

    /** The cycle not shown, which holds or loads the next banner. */
    val adCycle: Source
        get() = Source(cycles.first { it !== shown })

    val adCyclePrice: BidPrice
        get() = BidPrice(adCycle.cycle?.banner?.getImpressionData()?.revenue ?: 0.0)

    /** The precache side: off, so it holds no banner. */
    val precache = Source(null)

    val precachePrice = BidPrice(0.0)

    val scheduler = Scheduler(PrecacheConfig(false, config.refreshMillis))

    /** A scheduled load: the cycle not shown loads. */
    val precacheScheduler = RefreshTimer("[Precache]", this, ::loadNext)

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
        AdsComponent.instance.adEvents.onNext(AdEvent("closed", null))
    }

    /** The cycle that is not shown loads; a banner it still holds from a show that another took over goes first. */
    private fun loadNext() {
        val cycle = cycles.first { it !== shown }
        if (!cycle.isLoading()) {
            cycle.hide()
            cycle.load()
        }
    }

    /** Shows [ad]'s banner; [tag] says which side won, [alternative] keeps its own. */
    fun show(tag: String, ad: Source, alternative: Source) {
        log("$tag show, ${alternative.state} on the other side")
        ad.cycle?.let(::show)
    }

    private fun show(cycle: BannerLoadCycle) {
        if (!isActive() || !cycle.show()) return
        val previous = shown
        shown = cycle
        previous?.hide()
        cycle.banner?.let { banner ->
            banner.setRefreshInterval(config.refreshMillis)
            stateSource.stateFlow.value.value = BannerVisibilityEvent(State.Showing, banner.getImpressionData(), banner.bannerView)
            AdsComponent.instance.adEvents.onNext(AdEvent("shown", banner.getImpressionData()))
        }
        timer.start(config.refreshMillis)
    }

    private fun log(message: String) {
        val log = BannerLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "[Refresh] $message")
        }
    }

    /** A side that the show decision weighs, by its banner [cycle] (none: nothing to show). */
    class Source(val cycle: BannerLoadCycle?) {
        val state: SourceState
            get() = SourceState(cycle?.canShow() == true, cycle?.isLoading() == true)
    }

    data class SourceState(val isReady: Boolean, val isLoading: Boolean)

    class PrecacheConfig(val isEnabled: Boolean, val delay: Long)

    class Scheduler(val precacheConfig: PrecacheConfig)

    private inner class Callback(private val id: Int) : BannerCycleCallback {

        private val cycle: BannerLoadCycle
            get() = cycles[id]

        // Shown once the cycle's call returns, so that the cycle goes on with its step first.
        override fun onReadyToShow() {
            handler.post { if (!stopped && cycle !== shown) ShowDecisionTask(this@RefreshController, 1).run() }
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
