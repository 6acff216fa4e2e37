package com.bytedance.sdk.openadsdk.api.reward;

/** Stand-in for Pangle's listener of a shown rewarded ad. */
public interface PAGRewardedAdInteractionListener {

    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onUserEarnedReward(PAGRewardItem rewardItem);

    void onUserEarnedRewardFail(int code, String message);
}
