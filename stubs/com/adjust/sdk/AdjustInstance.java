package com.adjust.sdk;

import java.util.logging.Logger;

/**
 * Stand-in for the Adjust SDK's instance: it holds the activity handler once the SDK is started, and
 * whether tracking is switched on.
 */
public final class AdjustInstance {

    private final Logger logger = Logger.getLogger("com.adjust.sdk");

    private ActivityHandler activityHandler;

    /** Starts the SDK for the app in the config: its sessions count from this start. */
    void initSdk(AdjustConfig config) {
        activityHandler = new ActivityHandler(config);
    }

    private boolean enabled = true;

    void setEnabled(boolean enabled) {
        if (enabled != this.enabled) {
            logger.info("Adjust " + (enabled ? "enabled" : "disabled"));
        }
        this.enabled = enabled;
    }

    /** Whether tracking is on (it is until the program switches it off). */
    public boolean isEnabled() {
        return enabled;
    }

    void trackEvent(AdjustEvent event) {
        if (enabled) {
            logger.info("Adjust event " + event.eventToken + " " + event.callbackParameters);
        }
    }
}
