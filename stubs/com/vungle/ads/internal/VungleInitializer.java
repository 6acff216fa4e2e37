package com.vungle.ads.internal;

import java.util.logging.Logger;

/** Stand-in for Vungle's SDK initializer (not served here): logs the deferred call on an initializer it is handed. */
public class VungleInitializer {

    public static void b(VungleInitializer target) {
        Logger.getLogger("com.vungle.ads").info("VungleInitializer.b(" + target + ")");
    }
}
