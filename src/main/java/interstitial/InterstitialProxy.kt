package interstitial

import adevents.AdEvent

import ads.callbacks.RegionCallback
import ads.callbacks.StateCallback

import adsconfig.ConfigManager

import analytics.Analytics

import android.content.Context

import app.bidmachine.BidMachineInterstitialLoader
import app.bidmachine.BidMachineNetworkConfig
import app.coroutines.AppScope
import app.interstitial.StateConsumer
import app.interstitial.StateHandler

import bidding.BidLoadResult

import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdPlacement
import com.lorrafen.ads.AdsComponent
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import com.lorrafen.unity.ActivityProvider
import com.renlarix.sdk.mraid.a_2 as CallbackSwitch

import dalvavel.BidLoaderParams
import dalvavel.BidMachineBid

import decorator.AdEventDecorator

import dependencies.LoaderParams
import dependencies.ReportingParams

import factory.BidMachineFactory

import time.TimeProvider

import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.logging.Level

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import logs.Logs

import reporting.InterstitialReporter

/**
 * The game's interstitial: keeps one ad loaded (BidMachine's, after the mediator), shows it at the
 * game's placement on the current activity, sends its events, and tells the game its state
 * (EAInterstitialStateChanged: idle, cached, shown, clicked, closed).
 */
internal class InterstitialProxy(
    private val context: Context,
    private val loader: BidMachineInterstitialLoader,
    val activityTracker: ActivityProvider
) : InterstitialImpl.StateListener {

    /** The state the game is told, as RegionCallback(0) names it: 0 idle, 1 cached, 2 shown, 3 clicked, 5 closed. */
    private val gameState = BehaviorSubject.createDefault(0)

    @Volatile
    private var cached: InterstitialImpl? = null

    @Volatile
    private var shown: InterstitialImpl? = null

    /** Names a state for the game: RegionCallback(0) through the first commit's callback switch. */
    private val stateName = CallbackSwitch(RegionCallback(0), 2)

    init {
        gameState.map { stateName.apply(it) as String }.subscribe { StateCallback(0).invoke(it) }
    }

    /** The ad being shown, if one is. */
    fun currentImpression(): InterstitialImpl? = shown

    /** Loads the next ad; one that fails is tried again [RETRY_MS] later. */
    fun load() {
        AppScope.scope.launch {
            val bid = BidMachineBid(context, 0.0, AdDeliveryType.DALVAVEL.name.lowercase())
            when (val result = loader.loadBid(null, bid, loader.clock.now())) {
                is BidLoadResult.Success -> {
                    val ad = result.ad
                    log(Level.INFO, "Loaded $ad")
                    ad.notifyWin()
                    ad.states.subscribe(StateConsumer(StateHandler(this@InterstitialProxy), 0))
                    cached = ad
                    gameState.onNext(1)
                }
                is BidLoadResult.Failure -> {
                    log(Level.INFO, "Load failed: ${result.message}")
                    delay(RETRY_MS)
                    load()
                }
            }
        }
    }

    /** Shows the loaded ad at the game's [placement]; false with none loaded or no activity to show on. */
    fun show(placement: String): Boolean {
        val ad = cached
        val activity = activityTracker.currentActivity()
        if (ad == null || activity == null) {
            log(Level.INFO, "Show at $placement refused: ${if (ad == null) "no ad loaded" else "no activity"}")
            return false
        }
        if (!ad.show(activity, placement)) {
            ad.tracker.trackViewFailed(placement)
            return false
        }
        cached = null
        shown = ad
        return true
    }

    override fun onStateChanged(state: Int) {
        val ad = shown ?: return
        val tracker = ad.tracker
        when (state) {
            3 -> {
                tracker.trackImpression(ad.placement)
                tracker.trackRevenue(ad.placement)
                gameState.onNext(2)
                AdsComponent.instance.adEvents.onNext(AdEvent("shown", ad.info.impression(ad.placement)))
            }
            5 -> {
                tracker.trackClick(ad.placement)
                gameState.onNext(3)
            }
            6 -> {
                tracker.trackClosed(ad.placement)
                gameState.onNext(5)
                AdsComponent.instance.adEvents.onNext(AdEvent("closed", null))
                ad.destroy()
                shown = null
                gameState.onNext(0)
                load()
            }
        }
    }

    private fun log(level: Level, message: String) {
        val logger = Logs.interstitial
        if (logger.isEnabled) {
            logger.logger.log(level, "[Interstitial] $message")
        }
    }

    companion object {

        /** How long after a failed load the next one starts, in ms. */
        const val RETRY_MS = 30_000L

        /** The interstitial of the ads config in force: BidMachine's post-bid ads, their events to the analytics. */
        fun create(context: Context, configManager: ConfigManager): InterstitialProxy {
            val reporter = InterstitialReporter(TimeProvider(), Analytics, AdEventDecorator(AdPlacement.INTERSTITIAL))
            val network = BidMachineNetworkConfig(BidMachineFactory(configManager))
            val params = LoaderParams(BidLoaderParams(AdPlacement.INTERSTITIAL, network), ReportingParams(reporter))
            return InterstitialProxy(context, BidMachineInterstitialLoader(params), ActivityProvider)
        }
    }
}
