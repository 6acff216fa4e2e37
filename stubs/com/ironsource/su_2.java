package com.ironsource;

import java.util.logging.Logger;

/** Stand-in for an ironSource SDK internal (not served here): logs the deferred call on an object it is handed. */
public final class su_2 {

    public static void i(su_2 target) {
        Logger.getLogger("com.ironsource").info("su_2.i(" + target + ")");
    }
}
