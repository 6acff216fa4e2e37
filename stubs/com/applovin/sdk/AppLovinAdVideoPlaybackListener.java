package com.applovin.sdk;

/** Stand-in for AppLovin's video playback listener (not served here). */
public interface AppLovinAdVideoPlaybackListener {
    void videoPlaybackBegan(AppLovinAd ad);
}
