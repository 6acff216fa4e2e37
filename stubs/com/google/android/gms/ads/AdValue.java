package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' paid value of an ad: its value in micros of the currency. */
public final class AdValue {

    private final long valueMicros;

    public AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
