package com.renlarix.sdk;

import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences;

import java.util.logging.Logger;

/**
 * Stand-in for the RenlaRix ads SDK, which is not served here. Only the members the program calls:
 * it keeps the privacy preferences it is handed and logs them.
 */
public final class RenlaRix {

    private static final Logger logger = Logger.getLogger("com.renlarix.sdk");

    public static RenlaRixPrivacyPreferences privacyPreferences;

    private RenlaRix() {
    }

    public static void setPrivacyPreferences(RenlaRixPrivacyPreferences preferences) {
        privacyPreferences = preferences;
        logger.info("RenlaRix: setPrivacyPreferences(doNotTrack=" + preferences.doNotTrack + ")");
    }
}
