package com.bytedance.sdk.openadsdk.api.reward;

/** Stand-in for Pangle's load listener of a rewarded ad. */
public interface PAGRewardedAdLoadListener {

    void onAdLoaded(PAGRewardedAd ad);

    void onError(int code, String message);
}
