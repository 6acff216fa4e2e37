package com.fyber.inneractive.sdk.external;

import java.util.logging.Logger;

/**
 * Stand-in for DigitalTurbine's (Fyber's) ads SDK, which is not served here. Only the members the
 * program calls: it keeps what it is handed (consent, privacy strings, log level) and logs it.
 */
public final class InneractiveAdManager {

    private static final Logger logger = Logger.getLogger("com.fyber.inneractive.sdk");

    public static Boolean gdprConsent;
    public static String gdprConsentString;
    public static String usPrivacyString;
    public static Integer logLevel;

    private InneractiveAdManager() {
    }

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
        logger.info("Fyber: setGdprConsent(" + consent + ")");
    }

    public static void setGdprConsentString(String consentString) {
        gdprConsentString = consentString;
        logger.info("Fyber: setGdprConsentString(" + consentString + ")");
    }

    public static void setUSPrivacyString(String privacyString) {
        usPrivacyString = privacyString;
        logger.info("Fyber: setUSPrivacyString(" + privacyString + ")");
    }

    public static void setLogLevel(int level) {
        logLevel = level;
        logger.info("Fyber: setLogLevel(" + level + ")");
    }
}
