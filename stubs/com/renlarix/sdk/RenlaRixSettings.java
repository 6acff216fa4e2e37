package com.renlarix.sdk;

import java.util.logging.Logger;

import com.renlarix.sdk.video.ClickthroughBehaviour;

/** Stand-in for the RenlaRix SDK's settings: keeps the test mode and video click-through set. */
public final class RenlaRixSettings {

    private static final Logger logger = Logger.getLogger("com.renlarix.sdk");

    public static Boolean testMode;
    public static ClickthroughBehaviour videoClickthroughBehaviour;

    private RenlaRixSettings() {
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
        logger.info("RenlaRix: setTestMode(" + enabled + ")");
    }

    public static void setVideoClickthroughBehaviour(ClickthroughBehaviour behaviour) {
        videoClickthroughBehaviour = behaviour;
    }
}
