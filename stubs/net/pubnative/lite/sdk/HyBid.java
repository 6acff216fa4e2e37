package net.pubnative.lite.sdk;

import android.app.Application;

import java.util.logging.Logger;

/**
 * Stand-in for PubNative's HyBid SDK, which is not served here. Only the members the program calls:
 * it keeps what it is handed (the app token, test mode) and logs it; starting it succeeds once it
 * has a token.
 */
public final class HyBid {

    private static final Logger logger = Logger.getLogger("net.pubnative.lite.sdk");

    public static String appToken;
    public static boolean initialized;
    public static Boolean testMode;

    private HyBid() {
    }

    /** Told whether the SDK has started. */
    public interface InitialisationListener {
        void onInitialisationFinished(boolean success);
    }

    public static void initialize(String appToken, Application application, InitialisationListener listener) {
        HyBid.appToken = appToken;
        initialized = !appToken.isEmpty();
        logger.info("HyBid: initialize appToken=" + appToken + (initialized ? "" : " (no token: failed)"));
        listener.onInitialisationFinished(initialized);
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
        logger.info("HyBid: setTestMode(" + enabled + ")");
    }
}
