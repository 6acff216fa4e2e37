package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** Stand-in for LevelPlay's (IronSource's) errors of adapters (not served here). */
public final class ErrorBuilder {

    /** The code of a network's failed start, as the adapters report it. */
    public static final int INIT_FAILED = 508;

    private ErrorBuilder() {
    }

    public static IronSourceError buildInitFailedError(String message, String adapterName) {
        String from = adapterName == null || adapterName.isEmpty() ? "" : " (" + adapterName + ")";
        return new IronSourceError(INIT_FAILED, "Init failed" + from + ": " + message);
    }
}
