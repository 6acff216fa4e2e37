package com.renlarix.sdk;

/** Stand-in for RenlaRix's banner ad: b counts the refreshes asked for. */
public class RenlaRixBannerAd {
    public int refreshes;

    public static void b(RenlaRixBannerAd ad) {
        ad.refreshes++;
    }
}
