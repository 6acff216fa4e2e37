package com.renlarix.sdk;

import java.util.logging.Logger;

/**
 * Stand-in for the RenlaRix SDK's rewarded ad; ad services are not rebuilt. Only the member that
 * androidx.room.e's kind 1 calls: it logs the call, as no RenlaRix ad exists here.
 */
public class RenlaRixRewardedAd {

    public static Object c(RenlaRixRewardedAd ad) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix RenlaRixRewardedAd.c(" + ad + ")");
        return null;
    }
}
