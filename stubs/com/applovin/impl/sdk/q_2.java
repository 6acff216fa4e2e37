package com.applovin.impl.sdk;

import java.util.logging.Logger;

/** Stand-in for an AppLovin SDK internal (not served here): logs the deferred call with its text. */
public final class q_2 {

    public static void c(q_2 target, String text) {
        Logger.getLogger("com.applovin").info("q_2.c(" + target + ", " + text + ")");
    }
}
