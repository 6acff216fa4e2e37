package com.ogury.ad.internal;

import java.util.logging.Logger;

/**
 * Stand-in for an internal class of the Ogury ad SDK, which is not served here; ad services are
 * not rebuilt. Only the member that VendorListLocaleAction's kind 0 calls: it logs the call.
 */
public class q5_2 {

    public static Object a(c_2 value) {
        Logger.getLogger("com.ogury.ad").info("Ogury q5_2.a(" + value + ")");
        return null;
    }
}
