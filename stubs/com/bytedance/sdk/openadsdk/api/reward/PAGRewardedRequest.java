package com.bytedance.sdk.openadsdk.api.reward;

/** Stand-in for Pangle's rewarded ad request; the program sends a plain one. */
public final class PAGRewardedRequest {
}
