package com.renlarix.sdk.mraid;

import java.util.List;
import java.util.logging.Logger;

/**
 * Stand-in for the RenlaRix SDK's MRAID ad renderer, which is not served here; ad services are not
 * rebuilt. Only the members the program calls (com.renlarix.sdk.mraid.b_2's onChanged,
 * ResultCallbackFunction's kind 1, BatchCallbackFunction's kind 1): they log the call.
 */
public class MraidAdRenderer {

    public static Object a(MraidAdRenderer renderer, List<?> obstructions) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix MraidAdRenderer.a(" + renderer + ", " + obstructions + ")");
        return null;
    }

    public static Object e(MraidAdRenderer renderer, boolean value) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix MraidAdRenderer.e(" + renderer + ", " + value + ")");
        return null;
    }

    public static Object g(MraidAdRenderer renderer, Throwable error) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix MraidAdRenderer.g(" + renderer + ", " + error + ")");
        return null;
    }
}
