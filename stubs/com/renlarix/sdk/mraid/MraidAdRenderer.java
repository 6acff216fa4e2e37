package com.renlarix.sdk.mraid;

import java.util.List;
import java.util.logging.Logger;

/**
 * Stand-in for the RenlaRix SDK's MRAID ad renderer, which is not served here; ad services are not
 * rebuilt. Only the member the program calls (com.renlarix.sdk.mraid.b_2's onChanged): it logs the
 * call.
 */
public class MraidAdRenderer {

    public static Object a(MraidAdRenderer renderer, List<?> obstructions) {
        Logger.getLogger("com.renlarix.sdk").info("RenlaRix MraidAdRenderer.a(" + renderer + ", " + obstructions + ")");
        return null;
    }
}
