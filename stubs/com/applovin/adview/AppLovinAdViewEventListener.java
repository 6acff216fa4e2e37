package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

/** Stand-in for AppLovin's listener of an ad view's events (not served here): its display error. */
public interface AppLovinAdViewEventListener {
    void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code);
}
