package io.bidmachine.internal.utils.visibility;

/** Stand-in for BidMachine's visibility tracker: j gives back the key it is handed. */
public final class VisibilityTrackerImpl {
    public static Object j(String key) {
        return key;
    }
}
