package com.inmobi.media;

import java.util.logging.Logger;

/** Stand-in for an InMobi SDK internal (not served here): logs the deferred call on an object it is handed. */
public final class s1_2 {

    public static void a(s1_2 target) {
        Logger.getLogger("com.inmobi").info("s1_2.a(" + target + ")");
    }
}
