package com.ironsource;

import java.util.logging.Logger;

/** Stand-in for an ironSource SDK internal (not served here): logs the deferred call on an object it is handed. */
public final class y_2 {

    public static void h(y_2 target) {
        Logger.getLogger("com.ironsource").info("y_2.h(" + target + ")");
    }
}
