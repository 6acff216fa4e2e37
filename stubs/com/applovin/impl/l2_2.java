package com.applovin.impl;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/** Stand-in for an AppLovin SDK internal (not served here): tells a listener that playback began. */
public final class l2_2 {

    private l2_2() {
    }

    public static void f(AppLovinAdVideoPlaybackListener listener, AppLovinAd ad) {
        listener.videoPlaybackBegan(ad);
    }
}
