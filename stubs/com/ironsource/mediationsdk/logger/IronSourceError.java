package com.ironsource.mediationsdk.logger;

/** Stand-in for IronSource's error: its code and message. */
public final class IronSourceError {

    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
