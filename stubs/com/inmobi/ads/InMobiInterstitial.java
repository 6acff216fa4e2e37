package com.inmobi.ads;

/** Stand-in for InMobi's interstitial ad (not served here): a value its adapters hand on. */
public class InMobiInterstitial {
}
