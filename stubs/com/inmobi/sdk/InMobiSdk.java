package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.logging.Logger;

/**
 * Stand-in for InMobi's SDK, which is not served here. Only the members the program calls: it
 * keeps the consent object, log level, account id and age restriction it is handed and logs them;
 * its start reaches no server and succeeds.
 */
public final class InMobiSdk {

    private static final Logger logger = Logger.getLogger("com.inmobi.sdk");

    public static final String IM_GDPR_CONSENT_AVAILABLE = "consent_available";

    public enum LogLevel { NONE, DEBUG }

    public static JSONObject consent;
    public static LogLevel logLevel;
    public static String accountId;
    public static Boolean ageRestricted;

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

    public static String getVersion() {
        return "10.8.0";
    }

    public static void init(Context context, String accountId, JSONObject consentObject, SdkInitializationListener listener) {
        InMobiSdk.accountId = accountId;
        consent = consentObject;
        logger.info("InMobi: init(" + accountId + ", " + consentObject + ")");
        listener.onInitializationComplete(null);
    }

    public static void setIsAgeRestricted(boolean restricted) {
        ageRestricted = restricted;
        logger.info("InMobi: setIsAgeRestricted(" + restricted + ")");
    }

    /** Tells a start listener how the start went: no error message means it started. */
    public static void c(SdkInitializationListener listener, String errorMessage) {
        listener.onInitializationComplete(errorMessage == null ? null : new Error(errorMessage));
    }

    /** A start deferred to a worker: the same start as init, with its arguments in another order. */
    public static void a(Context context, SdkInitializationListener listener, String accountId, JSONObject consentObject) {
        init(context, accountId, consentObject, listener);
    }
}
