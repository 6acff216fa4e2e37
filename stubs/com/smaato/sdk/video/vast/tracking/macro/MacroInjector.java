package com.smaato.sdk.video.vast.tracking.macro;

import java.util.Map;

/**
 * Stand-in for the Smaato SDK's VAST macro injector, which is not served here: a sets one macro
 * (the entry's key, bracketed) in a URL to the entry's value.
 */
public class MacroInjector {

    public static String a(MacroInjector injector, Map.Entry<?, ?> macro, String url) {
        return url.replace("[" + macro.getKey() + "]", String.valueOf(macro.getValue()));
    }
}
