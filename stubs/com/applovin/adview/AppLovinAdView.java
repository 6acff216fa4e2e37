package com.applovin.adview;

/** Stand-in for AppLovin's ad view (not served here): only passed on to its listener. */
public class AppLovinAdView {
}
