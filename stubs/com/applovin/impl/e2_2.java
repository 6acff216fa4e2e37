package com.applovin.impl;

import java.util.logging.Logger;

/** Stand-in for an AppLovin SDK internal (not served here): logs the deferred call on the SDK core it is handed. */
public final class e2_2 {

    public static void c(com.applovin.impl.sdk.j target) {
        Logger.getLogger("com.applovin").info("e2_2.c(" + target + ")");
    }
}
