package com.applovin.sdk;

/** Stand-in for AppLovin's ad (not served here). */
public interface AppLovinAd {
}
