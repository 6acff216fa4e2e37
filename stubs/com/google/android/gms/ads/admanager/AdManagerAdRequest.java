package com.google.android.gms.ads.admanager;

/** Stand-in for Google Ad Manager's ad request; the program sends a plain one. */
public final class AdManagerAdRequest {

    private AdManagerAdRequest() {
    }

    public static final class Builder {

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
