package app.interstitial

import com.lorrafen.ads.controller.interstitial.InterstitialImpl

/** Hands an interstitial ad's state to the listener that follows the ad. */
internal object InterstitialBase {

    @JvmStatic
    fun onStateChanged(listener: InterstitialImpl.StateListener, state: Int) = listener.onStateChanged(state)
}
