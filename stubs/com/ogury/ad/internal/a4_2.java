package com.ogury.ad.internal;

import java.util.logging.Logger;

/**
 * Stand-in for an internal class of the Ogury ad SDK, which is not served here; ad services are
 * not rebuilt. Only the member the program calls (androidx.room.w_2's kind 1): it logs the call,
 * as no Ogury ad exists here.
 */
public class a4_2 {

    public static Object b() {
        Logger.getLogger("com.ogury.ad").info("Ogury a4_2.b()");
        return null;
    }
}
