package com.lorrafen.ads.controller.rewarded

import adevents.AdEvent

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdsComponent

import android.app.Activity

import app.rewarded.RewardedAdApi
import app.rewarded.subscribeCoroutine

import events.AdEvents

import info.AdInfo

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.logging.Level

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import lifecycleapi.AnalyticsHub

import androidx.room.DispatchFunctionCallback

import rewardedlog.RewardedLog

import session.SessionTracker

/**
 * A loaded rewarded ad, shown once. Its network's callbacks set its state ([setState]: 1 failed
 * to show, 3 shown, 4 failed after showing, 5 clicked, 6 rewarded, 7 closed), which [events] hear
 * and [states] hands on. While it shows, the time the app spends in the background is counted.
 */
open class RewardedImpl(
    val info: AdInfo,
    val events: AdEvents,
    val sessionTracker: SessionTracker
) : RewardedAdApi {

    /** Hears an ad's states. */
    interface StateListener {
        fun onStateChanged(state: Int)
    }

    val states: PublishSubject<Int> = PublishSubject.create()

    @Volatile
    final override var isShowing = false
        private set

    /** The game's placement that the ad is shown at. */
    var placement = ""
        private set

    /** When the app last went to the background while the ad showed (elapsed ms; 0: it has not). */
    var backgroundStartTime = 0L

    /** The time the app spent in the background while the ad showed, in ms. */
    var backgroundTime = 0L

    /** The app's last state while the ad showed: 100 background, 101 foreground. */
    var appState = 0

    val logPrefix: String
        get() = "[Rewarded ${info.network}]"

    /** The app's moves to the background (100) and back (101). */
    val appForegroundWatcher
        get() = AnalyticsHub.get().applicationTracker()

    val errorHandler = CoroutineExceptionHandler { _, error ->
        if (RewardedLog.enabled) RewardedLog.logger.log(Level.SEVERE, "$logPrefix error", error)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + errorHandler)

    private var shown = false

    private var destroyed = false

    /** Shows the ad at the game's [placement]; false once it was shown or destroyed. */
    open fun show(activity: Activity, placement: String): Boolean {
        if (shown || destroyed) return false
        shown = true
        this.placement = placement
        scope.launch { subscribeCoroutine() }
        return true
    }

    override fun showAd(activity: Activity, placement: String): Boolean = show(activity, placement)

    fun setState(state: Int) {
        if (RewardedLog.enabled) RewardedLog.logger.log(Level.INFO, "$logPrefix state $state")
        when (state) {
            1 -> events.onAdFailed(placement)
            3 -> {
                isShowing = true
                events.onAdShown(placement)
                AdsComponent.instance.adEvents.onNext(AdEvent("shown", info.impression(placement)))
            }
            4 -> {
                isShowing = false
                events.onAdFailed(placement)
            }
            5 -> events.onAdClicked(placement)
            6 -> events.onAdRewarded(placement)
            7 -> {
                isShowing = false
                events.onAdClosed(placement)
                AdsComponent.instance.adEvents.onNext(AdEvent("closed", null))
            }
        }
        states.onNext(state)
    }

    /** [listener] hears each state of the ad from now on. */
    fun subscribe(listener: StateListener): Disposable = states.subscribe { DispatchFunctionCallback(listener, 6)(it) }

    override fun destroy() {
        destroyed = true
        isShowing = false
        scope.cancel()
        states.onComplete()
    }

    override fun toString(): String = info.toString()

    companion object {

        /** The networks whose rewarded ads the program shows: MAX's, and the post-bid networks'. */
        val networks: List<AdNetwork> = listOf(AdNetwork.Applovin, AdNetwork.ValneViaDalvaVel, AdNetwork.TikTok)
    }
}
