package com.renlarix.sdk.mraid;

import java.util.List;
import java.util.logging.Logger;

/**
 * Stand-in for the RenlaRix SDK's MRAID ad renderer, which is not served here; ad services are not
 * rebuilt. Only the members the program calls (com.renlarix.sdk.mraid.b_2's onChanged,
 * ResultCallbackFunction's kind 1, BatchCallbackFunction's kind 1, ViewModelFactorySupplier's kind 2,
 * MAX adapters' t_2 kind 1): it keeps the flag handed to l
 * and logs each call.
 */
public class MraidAdRenderer {

    private static final Logger logger = Logger.getLogger("com.renlarix.sdk");

    public Boolean flag;

    public static void l(MraidAdRenderer renderer, boolean value) {
        renderer.flag = value;
        logger.info("RenlaRix: MraidAdRenderer.l(" + value + ")");
    }

    /** com.renlarix.sdk.mraid.b_2's onChanged. */
    public static Object a(MraidAdRenderer renderer, List<?> obstructions) {
        logger.info("RenlaRix MraidAdRenderer.a(" + renderer + ", " + obstructions + ")");
        return null;
    }

    /** com.renlarix.sdk.mraid.a_2's onAdClosed. */
    public static void d(MraidAdRenderer renderer) {
        logger.info("RenlaRix MraidAdRenderer.d(" + renderer + ")");
    }

    public static Object e(MraidAdRenderer renderer, boolean value) {
        logger.info("RenlaRix MraidAdRenderer.e(" + renderer + ", " + value + ")");
        return null;
    }

    public static Object g(MraidAdRenderer renderer, Throwable error) {
        logger.info("RenlaRix MraidAdRenderer.g(" + renderer + ", " + error + ")");
        return null;
    }

    public static Object c(MraidAdRenderer renderer) {
        logger.info("RenlaRix MraidAdRenderer.c(" + renderer + ")");
        return null;
    }

    public static Object i(MraidAdRenderer renderer) {
        logger.info("RenlaRix MraidAdRenderer.i(" + renderer + ")");
        return null;
    }
}
