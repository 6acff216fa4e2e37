package rewarded

import com.lorrafen.ads.controller.rewarded.RewardedImpl

/** Hands a rewarded ad's state to the listener that follows the ad. */
object RewardedBase {

    @JvmStatic
    fun onStateChanged(listener: RewardedImpl.StateListener, state: Int) = listener.onStateChanged(state)
}
