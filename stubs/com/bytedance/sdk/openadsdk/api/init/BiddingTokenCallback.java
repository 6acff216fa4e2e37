package com.bytedance.sdk.openadsdk.api.init;

/** Stand-in for Pangle's bidding-token callback: told the token once it is collected. */
public interface BiddingTokenCallback {
    void onBiddingTokenCollected(String token);
}
