package com.ironsource.adapters.inmobi.interstitial;

import java.util.logging.Logger;

/** Stand-in for ironSource's InMobi interstitial adapter (not served here): logs the deferred call on the interstitial it is handed. */
public class InMobiInterstitialAdapter {

    public static void a(com.inmobi.ads.InMobiInterstitial target) {
        Logger.getLogger("com.ironsource").info("InMobiInterstitialAdapter.a(" + target + ")");
    }
}
