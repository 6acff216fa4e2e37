package com.applovin.impl;

import com.applovin.impl.sdk.j;

import java.util.logging.Logger;

/**
 * Stand-in for an AppLovin SDK internal, which is not served here; ad services are not rebuilt.
 * Only the member the program calls (app.ads.dispatch.ActionRunnable's kind 2): it logs the call.
 */
public final class d8_2 {

    private d8_2() {
    }

    public static void h(j sdk) {
        Logger.getLogger("com.applovin").info("AppLovin d8_2.h(" + sdk + ")");
    }
}
