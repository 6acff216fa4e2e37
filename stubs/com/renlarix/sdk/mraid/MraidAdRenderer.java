package com.renlarix.sdk.mraid;

import java.util.logging.Logger;

/** Stand-in for the RenlaRix SDK's MRAID renderer: keeps the flag the program hands its static l. */
public class MraidAdRenderer {

    private static final Logger logger = Logger.getLogger("com.renlarix.sdk");

    public Boolean flag;

    public static void l(MraidAdRenderer renderer, boolean value) {
        renderer.flag = value;
        logger.info("RenlaRix: MraidAdRenderer.l(" + value + ")");
    }
}
