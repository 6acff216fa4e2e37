package com.applovin.impl;

import java.util.logging.Logger;

/** Stand-in for an AppLovin SDK internal (not served here): logs the deferred call on an object it is handed. */
public final class b4_2 {

    public static void j(b4_2 target) {
        Logger.getLogger("com.applovin").info("b4_2.j(" + target + ")");
    }
}
