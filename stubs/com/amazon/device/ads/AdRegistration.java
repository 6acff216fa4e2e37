package com.amazon.device.ads;

import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * Stand-in for Amazon's ads SDK (APS), which is not served here. Only the members the program
 * calls: it keeps the consent signals and test mode it is handed and logs them.
 */
public final class AdRegistration {

    private static final Logger logger = Logger.getLogger("com.amazon.device.ads");

    public static final Map<String, String> consentSignals = new TreeMap<>();
    public static Boolean testMode;

    private AdRegistration() {
    }

    public static void setConsentSignals(Map<String, String> signals) {
        consentSignals.clear();
        consentSignals.putAll(signals);
        logger.info("Amazon: setConsentSignals(" + consentSignals + ")");
    }

    public static void enableTesting(boolean enabled) {
        testMode = enabled;
        logger.info("Amazon: enableTesting(" + enabled + ")");
    }
}
