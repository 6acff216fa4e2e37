package com.ogury.ad.internal;

import java.util.logging.Logger;

/**
 * Stand-in for an internal class of the Ogury ad SDK, which is not served here; ad services are
 * not rebuilt. Only the members that CallbackInvoker's kind 2, ActionSwitchCallback's kind 1 and
 * NavigationHandler's kind 0 call: they log the call.
 */
public class x_2 {

    public static Object a(x_2 target, z7_2 value) {
        Logger.getLogger("com.ogury.ad").info("Ogury x_2.a(" + target + ", " + value + ")");
        return null;
    }

    public static Object a(x_2 target, l_2 value) {
        Logger.getLogger("com.ogury.ad").info("Ogury x_2.a(" + target + ", " + value + ")");
        return null;
    }

    public static Object b(x_2 target, l_2 value) {
        Logger.getLogger("com.ogury.ad").info("Ogury x_2.b(" + target + ", " + value + ")");
        return null;
    }
}
