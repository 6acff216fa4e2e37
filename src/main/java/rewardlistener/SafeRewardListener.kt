package rewardlistener

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/** Hands the reward to [listener] while it is set; clearing it cuts the ad off. */
class SafeRewardListener(var listener: ((RewardItem) -> Unit)?) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(reward: RewardItem) {
        listener?.invoke(reward)
    }
}
