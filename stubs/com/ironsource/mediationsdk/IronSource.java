package com.ironsource.mediationsdk;

import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * Stand-in for IronSource's (LevelPlay's) SDK, which is not served here. Only the members the
 * program calls: it keeps what it is handed (consent, metadata, adapters' debug) and logs it.
 */
public final class IronSource {

    private static final Logger logger = Logger.getLogger("com.ironsource.mediationsdk");

    public static Boolean consent;
    public static Boolean adaptersDebug;
    public static final Map<String, String> metaData = new TreeMap<>();

    private IronSource() {
    }

    public static void setConsent(boolean consent) {
        IronSource.consent = consent;
        logger.info("IronSource: setConsent(" + consent + ")");
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
        logger.info("IronSource: setMetaData(" + key + ", " + value + ")");
    }

    public static void setAdaptersDebug(boolean enabled) {
        adaptersDebug = enabled;
        logger.info("IronSource: setAdaptersDebug(" + enabled + ")");
    }
}
