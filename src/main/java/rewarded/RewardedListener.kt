/*
 * Turns rewarded ad callbacks into fixed state codes, set on the SessionRewardedAd the listener
 * was built with.
 */
package rewarded

/**
 * Rewarded ad callback handler.
 */
class RewardedListener(private val rewarded: SessionRewardedAd) : RewardedAdListener {

    override fun onShow() = rewarded.setState(3)

    override fun onClose() = rewarded.setState(7)

    override fun onReward() = rewarded.setState(6)
    
}
