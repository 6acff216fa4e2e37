package com.vungle.ads;

import java.util.logging.Logger;

/**
 * Stand-in for Vungle's privacy settings, which are not served here. Only the members the program
 * calls: it keeps the GDPR consent it is handed and logs it.
 */
public final class VunglePrivacySettings {

    private static final Logger logger = Logger.getLogger("com.vungle.ads");

    public static Boolean gdprConsent;

    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean consent) {
        gdprConsent = consent;
        logger.info("Vungle: setGDPRStatus(" + consent + ")");
    }
}
