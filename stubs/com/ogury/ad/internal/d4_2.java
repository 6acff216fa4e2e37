package com.ogury.ad.internal;

import java.util.logging.Logger;

/**
 * Stand-in for an internal class of the Ogury ad SDK, which is not served here; ad services are
 * not rebuilt. Only the member that consent.wiring2.ServiceFactory's kind 0 calls: it logs the call.
 */
public class d4_2 {

    public static Object b() {
        Logger.getLogger("com.ogury.ad").info("Ogury d4_2.b()");
        return null;
    }
}
