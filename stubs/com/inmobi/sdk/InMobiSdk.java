package com.inmobi.sdk;

import org.json.JSONObject;

import java.util.logging.Logger;

/**
 * Stand-in for InMobi's SDK, which is not served here. Only the members the program calls: it
 * keeps the consent object and log level it is handed and logs them.
 */
public final class InMobiSdk {

    private static final Logger logger = Logger.getLogger("com.inmobi.sdk");

    public static final String IM_GDPR_CONSENT_AVAILABLE = "consent_available";

    public enum LogLevel { NONE, DEBUG }

    public static JSONObject consent;
    public static LogLevel logLevel;

    private InMobiSdk() {
    }

    public static void updateGDPRConsent(JSONObject consentObject) {
        consent = consentObject;
        logger.info("InMobi: updateGDPRConsent(" + consentObject + ")");
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
        logger.info("InMobi: setLogLevel(" + level + ")");
    }
}
