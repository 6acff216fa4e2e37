package com.applovin.adview;

/** Stand-in for AppLovin's reason why an ad view could not show its ad (not served here). */
public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
