package com.inmobi.media;

import java.util.logging.Logger;

/** Stand-in for an InMobi SDK internal (not served here): logs the deferred call. */
public class E0 {

    public static void c(E0 target, ya_2 value) {
        Logger.getLogger("com.inmobi").info("E0.c(" + target + ", " + value + ")");
    }
}
