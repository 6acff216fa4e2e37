package app.rewarded

import ads.callbacks.RegionCallback

import adsconfig.AdsConfig
import adsconfig.ConfigManager

import android.view.View

import androidx.room.p_2

import app.coroutines.AppScope
import app.dalvavel.auction.DalvaVelController

import com.lorrafen.unity.GameMessage
import com.lorrafen.ads.BidPrice
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import com.lorrafen.unity.ActivityProvider
import com.lorrafen.unity.MessageBridge

import core.AdController

import io.reactivex.rxjava3.core.Observable

import java.util.logging.Level

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import lifecycleapi.AnalyticsHub

import mediator.AdResult
import mediator.MediatorConfigurator

import org.json.JSONObject

import rewardedlog.RewardedLog

import session.SessionTracker

/**
 * The game's rewarded ad: loads one from the mediator, then lets the post-bid auction try to beat
 * its price, keeps the winner until the game shows it, and loads the next once it has closed. Its
 * states (0 idle, 1 cached, 2 shown, 3 clicked, 4 completed: the user earned the reward, 5 closed)
 * are [stateFlow]'s, and the game hears them (EARewardedStateChanged).
 */
internal class RewardedControllerImpl(
    val activityTracker: ActivityProvider,
    val di: Di,
    val mediator: Mediator,
    val configurator: MediatorConfigurator,
    private val auction: DalvaVelController?
) : RewardedEvents, RewardedImpl.StateListener, AdController {

    /** What the loads take: the ads config in force, and the session tracker that the ads take. */
    class Di(private val configManager: ConfigManager, val tracker: SessionTracker) {
        val adConfig: AdsConfig
            get() = checkNotNull(configManager.config.value)
    }

    /** The mediator step: the mediator's loader, and whether the controller still waits for its load. */
    class Mediator(val adMediator: MaxRewardedMediator) {
        @Volatile
        internal var job: Job? = null

        fun isActive(): Boolean = job?.isActive == true
    }

    /** The post-bid auction; the loads run it when the controller was given one. */
    val dalvaVelController: DalvaVelController
        get() = checkNotNull(auction)

    /** The ad that shows next, once loaded. */
    @Volatile
    var cachedAd: RewardedAdApi? = null
        private set

    /** Hears the network that served the mediator's ad. */
    val waterfallCallback: (String) -> Unit = { log(Level.INFO, "Mediator waterfall won by $it") }

    private val visibility = VisibilityController()

    @Volatile
    private var dalvaVelJob: Job? = null

    override val stateFlow: Observable<Int>
        get() = visibility.stateSubject

    init {
        // The game hears each state, named by RegionCallback(0), as the interstitial's are; p_2(1) logs the stream's errors.
        stateFlow.map { RegionCallback(0)(it) as String }.subscribe({
            MessageBridge.handler?.post(GameMessage(2, "EARewardedStateChanged", JSONObject(mapOf("state" to it)).toString()))
        }, { p_2(1)(it) })
    }

    /** Whether the loaded ad may be shown: its load has ended (cached) and it is not showing. */
    override fun isAvailable(placement: String): Boolean = visibility.stateSubject.value == 1 && cachedAd?.isShowing == false

    override fun isCached(placement: String): Boolean = cachedAd != null

    override fun reset() {
        clear()
        loadNextAd()
    }

    override fun clear() {
        mediator.job?.cancel()
        dalvaVelJob?.cancel()
        clearShownAd()
    }

    /** Starts the next load: the mediator first. */
    fun loadNextAd() {
        mediator.job = AppScope.scope.launch { loadMediatorCoroutine() }
    }

    /** The mediator's result: the post-bid auction runs after it, with its price to beat. */
    fun onMediatorResult(result: AdResult, fromCache: Boolean) {
        val price = when (result) {
            is AdResult.Success -> {
                updateShowingAd(result.ad)
                result.price
            }
            is AdResult.Failure -> BidPrice(0.0)
        }
        if (auction != null) {
            dalvaVelJob = AppScope.scope.launch { dalvaVelCoroutine(price) }
        } else {
            onDalvaVelComplete(cachedAd, null, "no post-bid auction")
        }
    }

    /** [ad] shows next, in place of the one loaded before. */
    fun updateShowingAd(ad: RewardedAdApi) {
        val previous = cachedAd
        if (previous !== ad) previous?.destroy()
        cachedAd = ad
        (ad as RewardedImpl).subscribe(this)
    }

    /** The load has ended: with an ad, the game may show it; without, the next load starts later. */
    fun onDalvaVelComplete(ad: RewardedAdApi? = null, bid: BidPrice? = null, error: String? = null) {
        log(Level.INFO, if (error == null) "DalvaVel won at ${bid?.price}: $ad" else "DalvaVel: $error")
        if (cachedAd != null) {
            visibility.setVisibility(View.VISIBLE)
        } else {
            mediator.job = AppScope.scope.launch {
                delay(RETRY_MS)
                loadMediatorCoroutine()
            }
        }
    }

    /** Shows the loaded ad at the game's [placement]; false when none is loaded or it is showing. */
    fun show(placement: String): Boolean {
        val ad = cachedAd
        val activity = activityTracker.currentActivity()
        if (ad == null || activity == null || !isAvailable(placement)) {
            log(Level.INFO, "Show at $placement refused: ${if (ad == null) "no ad loaded" else "no activity, or not available"}")
            return false
        }
        return ad.showAd(activity, placement)
    }

    override fun onStateChanged(state: Int) {
        visibility.onStateChanged(state)
        if (state == 1 || state == 4 || state == 7) TaskRunnable(this, 0).run()
    }

    /** The shown ad is done with: the next one loads (ShowDecisionTask's kind 0). */
    fun handleCompletion() = ShowDecisionTask(this, 0).run()

    fun clearShownAd() {
        cachedAd?.destroy()
        cachedAd = null
        visibility.setVisibility(View.GONE)
    }

    private fun log(level: Level, message: String) {
        if (RewardedLog.enabled) RewardedLog.logger.log(level, "[Controller] $message")
    }

    companion object {

        /** How long the mediator may take ("tmax"), in ms. */
        const val TMAX_MS = 30_000L

        /** How long after a load without an ad the next one starts, in ms. */
        const val RETRY_MS = 30_000L

        /** The rewarded ads of the ads config in force, from MAX; the post-bid auction once one is given. */
        fun create(configManager: ConfigManager, dalvaVelController: DalvaVelController? = null) = RewardedControllerImpl(
            ActivityProvider,
            Di(configManager, AnalyticsHub.get().sessionTracker),
            Mediator(MaxRewardedMediator()),
            MediatorConfigurator(MediatorConfigurator.Config(true, TMAX_MS)),
            dalvaVelController
        )
    }
}
