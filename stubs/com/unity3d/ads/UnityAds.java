package com.unity3d.ads;

import java.util.logging.Logger;

/** Stand-in for Unity Ads' entry point: keeps the debug mode the program sets. */
public final class UnityAds {

    private static final Logger logger = Logger.getLogger("com.unity3d.ads");

    public static Boolean debugMode;

    private UnityAds() {
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
        logger.info("Unity Ads: setDebugMode(" + enabled + ")");
    }
}
