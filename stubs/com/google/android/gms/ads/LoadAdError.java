package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' load error. */
public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
