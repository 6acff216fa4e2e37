package com.renlarix.sdk;

import java.util.logging.Logger;

/**
 * Stand-in for the RenlaRix SDK's interstitial ad, which is not served here; ad services are not
 * rebuilt. Only the member the program calls (com.renlarix.sdk.h's kind 0): it logs the call.
 */
public class RenlaRixInterstitialAd {

    public static Object d(RenlaRixInterstitialAd ad) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix RenlaRixInterstitialAd.d(" + ad + ")");
        return null;
    }

    /** ads.analytics.stability.CallbackAdapter's call: it logs the call. */
    public static void e(RenlaRixInterstitialAd ad, String value) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix RenlaRixInterstitialAd.e(" + ad + ", " + value + ")");
    }
}
