package com.adjust.sdk;

import java.util.logging.Logger;

/** Stand-in for the Adjust SDK's instance: it holds the activity handler once the SDK is started. */
public final class AdjustInstance {

    private final Logger logger = Logger.getLogger("com.adjust.sdk");

    private ActivityHandler activityHandler;

    /** Starts the SDK for the app in the config: its sessions count from this start. */
    void initSdk(AdjustConfig config) {
        activityHandler = new ActivityHandler(config);
    }

    void trackEvent(AdjustEvent event) {
        logger.info("Adjust event " + event.eventToken + " " + event.callbackParameters);
    }
}
