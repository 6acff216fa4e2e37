package com.ironsource;

import java.util.logging.Logger;

/** Stand-in for an ironSource SDK internal (not served here): logs the deferred call on an object it is handed. */
public final class av_2 {

    public static void d(av_2 target) {
        Logger.getLogger("com.ironsource").info("av_2.d(" + target + ")");
    }
}
