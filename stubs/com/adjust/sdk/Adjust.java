package com.adjust.sdk;

/**
 * Stand-in for the Adjust SDK's entry point (com.adjust.sdk:adjust-android), which is not served
 * here. The game starts it ({@link #initSdk}); it then counts the app's sessions and time spent
 * on the device, writes each event it is handed to its logger while tracking is on (no Adjust
 * server can be reached; {@link #disable} and {@link #enable} switch it), and gives the device's Adjust id, which Adjust's server hands out, from the system property
 * {@value #ADID_PROPERTY}.
 */
public final class Adjust {

    public static final String ADID_PROPERTY = "adjust.adid";

    private static final AdjustInstance DEFAULT_INSTANCE = new AdjustInstance();

    public static AdjustInstance getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void initSdk(AdjustConfig config) {
        DEFAULT_INSTANCE.initSdk(config);
    }

    public static void trackEvent(AdjustEvent event) {
        DEFAULT_INSTANCE.trackEvent(event);
    }

    /** Switches tracking back on; the SDK keeps the switch. */
    public static void enable() {
        DEFAULT_INSTANCE.setEnabled(true);
    }

    /** Switches tracking off: events are dropped until {@link #enable}. */
    public static void disable() {
        DEFAULT_INSTANCE.setEnabled(false);
    }

    /** The device's id at Adjust, or null before Adjust's server has given one. */
    public static String getAdid() {
        return System.getProperty(ADID_PROPERTY);
    }
}
