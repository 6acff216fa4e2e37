package rewarded

import android.app.Activity

/** A network's loaded rewarded ad, as SessionRewardedAd shows it. */
interface RewardedAdSource {

    fun setListener(listener: RewardedAdListener)

    /** Shows the ad on [activity]; false when the network has it no more. */
    fun show(activity: Activity): Boolean
}
