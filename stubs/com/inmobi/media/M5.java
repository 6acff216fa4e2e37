package com.inmobi.media;

import java.util.logging.Logger;

/**
 * Stand-in for an InMobi SDK internal, which is not served here; ad services are not rebuilt. Only
 * the member the program calls (app.ads.dispatch.ActionRunnable's last kind): it logs the call.
 */
public class M5 {

    public static void a(M5 value) {
        Logger.getLogger("com.inmobi").info("InMobi M5.a(" + value + ")");
    }
}
