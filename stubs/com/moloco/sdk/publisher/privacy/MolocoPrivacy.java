package com.moloco.sdk.publisher.privacy;

import java.util.logging.Logger;

/**
 * Stand-in for Moloco's privacy settings, which are not served here. Only the members the program
 * calls: it keeps the settings it is handed and logs them.
 */
public final class MolocoPrivacy {

    private static final Logger logger = Logger.getLogger("com.moloco.sdk");

    public static PrivacySettings settings;

    private MolocoPrivacy() {
    }

    /** The user's consent, age restriction and do-not-sell; null is unspecified. */
    public static final class PrivacySettings {
        public final Boolean isUserConsent;
        public final Boolean isAgeRestrictedUser;
        public final Boolean isDoNotSell;

        public PrivacySettings(Boolean isUserConsent, Boolean isAgeRestrictedUser, Boolean isDoNotSell) {
            this.isUserConsent = isUserConsent;
            this.isAgeRestrictedUser = isAgeRestrictedUser;
            this.isDoNotSell = isDoNotSell;
        }
    }

    public static void setPrivacy(PrivacySettings privacySettings) {
        settings = privacySettings;
        logger.info("Moloco: setPrivacy(isDoNotSell=" + privacySettings.isDoNotSell + ")");
    }
}
