package com.ironsource;

import java.util.logging.Logger;

/**
 * Stand-in for a LevelPlay SDK internal, which is not served here; ad services are not rebuilt.
 * Only the member the program calls (app.ads.dispatch.ActionRunnable's kind 4): it logs the call.
 */
public class wi_2 {

    public static void f(wi_2 value) {
        Logger.getLogger("com.ironsource").info("LevelPlay wi_2.f(" + value + ")");
    }
}
