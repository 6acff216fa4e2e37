package com.ironsource.adapters.aps.banner;

import java.util.logging.Logger;

/** Stand-in for ironSource's Amazon APS banner adapter (not served here): logs the deferred call on an adapter it is handed. */
public class APSBannerAdapter {

    public static void a(APSBannerAdapter target) {
        Logger.getLogger("com.ironsource").info("APSBannerAdapter.a(" + target + ")");
    }
}
