package com.renlarix.sdk;

import java.util.logging.Logger;

/**
 * Stand-in for the RenlaRix ad SDK's omni ad, which is not served here; ad services are not
 * rebuilt. Only the member the program calls (f0_2's kind 1): it logs the call, as no RenlaRix ad
 * exists here.
 */
public class RenlaRixOmniAd {

    public static Object f(RenlaRixOmniAd ad) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix RenlaRixOmniAd.f(" + ad + ")");
        return null;
    }
}
