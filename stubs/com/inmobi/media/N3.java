package com.inmobi.media;

import java.util.logging.Logger;

/**
 * Stand-in for an InMobi SDK internal, which is not served here; ad services are not rebuilt. Only
 * the member the program calls (com.adjust.sdk.FlagDispatchRunnable's other actions): it logs the call.
 */
public class N3 {

    public static void a(N3 value, Object argument, boolean flag) {
        Logger.getLogger("com.inmobi").info("InMobi N3.a(" + value + ", " + argument + ", " + flag + ")");
    }
}
