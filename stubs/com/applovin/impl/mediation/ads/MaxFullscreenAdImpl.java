package com.applovin.impl.mediation.ads;

import com.applovin.impl.w2_2;

import java.util.logging.Logger;

/** Stand-in for AppLovin MAX's full-screen ad internals (not served here). */
public final class MaxFullscreenAdImpl {

    private MaxFullscreenAdImpl() {
    }

    /** A full-screen ad's listener wrapper: it keeps the ad it was told of last. */
    public static final class b_2 {
        public w2_2 ad;

        public static void b(b_2 wrapper, w2_2 ad) {
            wrapper.ad = ad;
            Logger.getLogger("com.applovin").info("MAX: full-screen ad " + ad);
        }
    }
}
