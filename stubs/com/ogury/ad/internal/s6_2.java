package com.ogury.ad.internal;

import java.util.logging.Logger;

/**
 * Stand-in for an internal class of the Ogury ad SDK, which is not served here; ad services are
 * not rebuilt. Only the member that SyncEventHandler's kind 0 calls: it logs the call.
 */
public class s6_2 {

    public static Object a(s6_2 target, z7_2.e value) {
        Logger.getLogger("com.ogury.ad").info("Ogury s6_2.a(" + target + ", " + value + ")");
        return null;
    }
}
