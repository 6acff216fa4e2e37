package io.bidmachine.internal.utils.visibility;

/** Stand-in for BidMachine's visibility tracker: j gives back the key it is handed. */
public final class VisibilityTrackerImpl {
    public static Object j(String key) {
        return key;
    }

    /** f gives back the key it is handed (consent.callbacks.CallbackAdapter kind 11). */
    public static Object f(String key) {
        return key;
    }
}
