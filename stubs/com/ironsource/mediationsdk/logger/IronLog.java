package com.ironsource.mediationsdk.logger;

import java.util.logging.Logger;

/** Stand-in for LevelPlay's (IronSource's) log tags (not served here): each writes to a logger. */
public enum IronLog {
    ADAPTER_API, INTERNAL;

    private final Logger logger = Logger.getLogger("com.ironsource.mediationsdk." + name());

    public void verbose(String message) {
        logger.fine(message);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void error(String message) {
        logger.warning(message);
    }
}
