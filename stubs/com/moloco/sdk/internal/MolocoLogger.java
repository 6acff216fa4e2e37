package com.moloco.sdk.internal;

import java.util.logging.Logger;

/** Stand-in for Moloco's SDK logger: keeps the switch the program sets. */
public final class MolocoLogger {

    private static final Logger logger = Logger.getLogger("com.moloco.sdk");

    public static Boolean logEnabled;

    private MolocoLogger() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        logger.info("Moloco: setLogEnabled(" + enabled + ")");
    }
}
