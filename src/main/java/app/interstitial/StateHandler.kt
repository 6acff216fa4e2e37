package app.interstitial

import androidx.room.DispatchFunctionCallback

import callbacks.Callback1

import com.lorrafen.ads.controller.interstitial.InterstitialImpl

/** Hands each state of an interstitial ad to the listener that follows the ad (StateConsumer's kinds 0 to 3), through DispatchFunctionCallback's kind 1. */
internal class StateHandler(private val listener: InterstitialImpl.StateListener) : Callback1 {

    override fun invoke(state: Any?): Any? = DispatchFunctionCallback(listener, 1)(state)
}
