package com.lorrafen.ads.controller.interstitial

import android.app.Activity

import app.interstitial.InterstitialEventTracker

import core.Ad

import info.AdInfo

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A loaded interstitial ad, shown once. Its network's callbacks change its state ([changeState]:
 * 3 impression, 5 click, 6 closed), which [states] hands on; [tracker] sends its events.
 */
internal abstract class InterstitialImpl(val info: AdInfo, val tracker: InterstitialEventTracker) : Ad {

    /** Hears an ad's states. */
    interface StateListener {
        fun onStateChanged(state: Int)
    }

    val states: PublishSubject<Int> = PublishSubject.create()

    /** The game's placement that the ad is shown at. */
    var placement = ""
        private set

    private var shown = false

    private var destroyed = false

    /** Shows the ad at the game's [placementId]; false once it was shown or destroyed. */
    open fun show(activity: Activity, placementId: String): Boolean {
        if (shown || destroyed) return false
        shown = true
        placement = placementId
        return true
    }

    fun changeState(state: Int) = states.onNext(state)

    /** Closes the impression from the program's side (a force close): closed, as if the user had closed it. */
    fun close() = changeState(6)

    /** Tells the network that its ad won the auction; false where the network takes no notice. */
    open fun notifyWin(): Boolean = false

    /** Tells the network that its ad lost the auction; false where the network takes no notice. */
    open fun notifyLoss(): Boolean = false

    override fun destroy() {
        destroyed = true
        states.onComplete()
    }

    override fun toString(): String = info.toString()
}
