package com.adjust.sdk;

import java.util.logging.Logger;

/** Stand-in for the Adjust SDK's instance: it holds the activity handler once the SDK is started. */
public final class AdjustInstance {

    private final Logger logger = Logger.getLogger("com.adjust.sdk");

    private ActivityHandler activityHandler;

    void initSdk(AdjustConfig config) {
        if (activityHandler == null) {
            activityHandler = new ActivityHandler(config);
        }
    }

    void trackEvent(AdjustEvent event) {
        logger.info("Adjust event " + event.eventToken + " " + event.callbackParameters);
    }
}
