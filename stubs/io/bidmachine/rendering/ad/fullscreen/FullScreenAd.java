package io.bidmachine.rendering.ad.fullscreen;

import java.util.logging.Logger;

/** Stand-in for BidMachine's full-screen rendered ad (not served here): logs the deferred call on an ad it is handed. */
public class FullScreenAd {

    public static void n(FullScreenAd target) {
        Logger.getLogger("io.bidmachine").info("FullScreenAd.n(" + target + ")");
    }
}
