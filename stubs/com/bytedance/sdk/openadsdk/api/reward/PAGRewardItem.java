package com.bytedance.sdk.openadsdk.api.reward;

/** Stand-in for Pangle's reward: its name and amount. */
public final class PAGRewardItem {

    private final int rewardAmount;
    private final String rewardName;

    public PAGRewardItem(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }
}
