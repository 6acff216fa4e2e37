package com.facebook.ads;

import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Stand-in for Facebook's Audience Network settings, which are not served here (facebook-core is,
 * but it is not the ads SDK). Only the members the program calls: it keeps the data processing
 * options and test mode it is handed and logs them.
 */
public final class AdSettings {

    private static final Logger logger = Logger.getLogger("com.facebook.ads");

    public static String[] dataProcessingOptions;
    public static Boolean testMode;

    private AdSettings() {
    }

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
        logger.info("Facebook: setDataProcessingOptions(" + Arrays.toString(options) + ")");
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
        logger.info("Facebook: setTestMode(" + enabled + ")");
    }
}
