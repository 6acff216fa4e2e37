package com.ogury.ad.internal;

import java.util.logging.Logger;

/**
 * Stand-in for an internal class of the Ogury ad SDK, which is not served here; ad services are
 * not rebuilt. Only the member that ResultCallbackFunction's kind 2 calls: it logs the call.
 */
public class j4_2 {

    public static Object a(j4_2 target, h value) {
        Logger.getLogger("com.ogury.ad").info("Ogury j4_2.a(" + target + ", " + value + ")");
        return null;
    }
}
