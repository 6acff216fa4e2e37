package com.applovin.impl.sdk.ad;

import com.applovin.impl.y4_2;
import java.util.logging.Logger;

/**
 * Stand-in for an obfuscated AppLovin SDK ad internal (not served here). Only the member the
 * program calls (consent.callbacks.CallbackAdapter kind 1): c logs the call and gives back the value.
 */
public class b_2 {
    public static Object c(b_2 ad, y4_2 value) {
        Logger.getLogger("com.applovin").info("AppLovin ad b_2.c(" + ad + ", " + value + ")");
        return value;
    }
}
