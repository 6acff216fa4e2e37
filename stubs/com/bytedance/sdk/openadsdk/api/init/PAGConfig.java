package com.bytedance.sdk.openadsdk.api.init;

import java.util.logging.Logger;

/**
 * Stand-in for Pangle's SDK settings, which are not served here. Only the members the program
 * calls: it keeps the GDPR consent and do-not-sell values it is handed and logs them.
 */
public final class PAGConfig {

    private static final Logger logger = Logger.getLogger("com.bytedance.sdk.openadsdk");

    public static Integer gdprConsent;
    public static Integer doNotSell;

    private PAGConfig() {
    }

    public static void setGDPRConsent(int consent) {
        gdprConsent = consent;
        logger.info("Pangle: setGDPRConsent(" + consent + ")");
    }

    public static void setDoNotSell(int value) {
        doNotSell = value;
        logger.info("Pangle: setDoNotSell(" + value + ")");
    }
}
