package com.applovin.mediation;

/** Stand-in for AppLovin MAX's listener of a rewarded ad: also told when the user earns the reward. */
public interface MaxRewardedAdListener extends MaxAdListener {

    void onUserRewarded(MaxAd ad, MaxReward reward);
}
