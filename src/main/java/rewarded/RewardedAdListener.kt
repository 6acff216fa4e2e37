package rewarded

/** Hears a rewarded ad from its source: shown, closed, the user earned the reward. */
interface RewardedAdListener {

    fun onShow()

    fun onClose()

    fun onReward()
}
