package com.applovin.mediation.nativeAds.adPlacer;

import java.util.logging.Logger;

/** Stand-in for AppLovin MAX's native ad placer (not served here): logs the deferred call on a placer it is handed. */
public class MaxAdPlacer {

    public static void c(MaxAdPlacer target) {
        Logger.getLogger("com.applovin").info("MaxAdPlacer.c(" + target + ")");
    }
}
