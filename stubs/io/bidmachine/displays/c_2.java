package io.bidmachine.displays;

import java.util.logging.Logger;

/**
 * Stand-in for an obfuscated internal of BidMachine's displays, which is not served here: a_2.a
 * logs the call (com.renlarix.sdk.mraid.b_2's get, default kind).
 */
public class c_2 {

    public static class a_2 {
        public static Object a(a_2 target) {
            Logger.getLogger("io.bidmachine").info("BidMachine displays.c_2.a_2.a(" + target + ")");
            return null;
        }
    }
}
