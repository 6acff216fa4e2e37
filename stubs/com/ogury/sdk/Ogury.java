package com.ogury.sdk;

import android.content.Context;

import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * Stand-in for Ogury's SDK, which is not served here. Only the members the program calls: it keeps
 * the privacy data it is handed and logs it.
 */
public final class Ogury {

    private static final Logger logger = Logger.getLogger("com.ogury.sdk");

    public static final Map<String, Boolean> privacyData = new TreeMap<>();

    private Ogury() {
    }

    public static void setPrivacyData(Context context, String key, boolean value) {
        privacyData.put(key, value);
        logger.info("Ogury: setPrivacyData(" + key + ", " + value + ")");
    }
}
