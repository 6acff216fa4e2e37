package com.applovin.impl;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;

/** Stand-in for an AppLovin SDK internal (not served here): tells listeners of playback and of an ad view's display error, and of a bid token. */
public final class l2_2 {

    private l2_2() {
    }

    public static void f(AppLovinAdVideoPlaybackListener listener, AppLovinAd ad) {
        listener.videoPlaybackBegan(ad);
    }

    public static void r(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code) {
        listener.adFailedToDisplay(ad, adView, code);
    }

    public static void o(AppLovinBidTokenCollectionListener listener, String bidToken) {
        listener.onBidTokenCollected(bidToken);
    }
}
