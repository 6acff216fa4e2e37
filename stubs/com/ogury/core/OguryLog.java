package com.ogury.core;

import java.util.logging.Logger;

/** Stand-in for Ogury's SDK log switch: keeps the level the program sets. */
public final class OguryLog {

    private static final Logger logger = Logger.getLogger("com.ogury.sdk");

    public enum Level { DEBUG, ERROR }

    public static Level level;

    private OguryLog() {
    }

    public static void enable(Level level) {
        OguryLog.level = level;
        logger.info("Ogury: log level " + level);
    }
}
