package io.bidmachine.ads.networks.gam_dynamic;

import java.util.logging.Logger;

/**
 * Stand-in for an obfuscated internal of BidMachine's Google Ad Manager bridge, which is not served
 * here: a logs the call (com.renlarix.sdk.mraid.b_2's get, kind 6).
 */
public class x_2 {

    public static Object a(x_2 target) {
        Logger.getLogger("io.bidmachine").info("BidMachine gam_dynamic.x_2.a(" + target + ")");
        return null;
    }
}
