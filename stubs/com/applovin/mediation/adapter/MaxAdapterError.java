package com.applovin.mediation.adapter;

/** Stand-in for the AppLovin MAX SDK's adapter error: what an adapter's failed load answers. */
public final class MaxAdapterError {

    public static final int NO_FILL = 204;

    private final int code;
    private final String message;

    public MaxAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "MaxAdapterError(" + code + ", " + message + ")";
    }
}
