package com.applovin.sdk;

/** Stand-in for AppLovin's listener of a collected bid token (not served here). */
public interface AppLovinBidTokenCollectionListener {
    void onBidTokenCollected(String bidToken);
}
