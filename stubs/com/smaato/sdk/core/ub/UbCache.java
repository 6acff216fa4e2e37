package com.smaato.sdk.core.ub;

/**
 * Stand-in for Smaato's UB cache (not served here). Only the member the program calls
 * (consent.callbacks.CallbackAdapter's test): whether a markup is there for the id.
 */
public class UbCache {
    public static boolean b(UbId id, AdMarkup markup) {
        return id != null && markup != null;
    }
}
