package com.renlarix.sdk.internal;

/** Stand-in for RenlaRix's AdRefresher: only its listener type is used. */
public final class AdRefresher {
    public interface Listener {
        void onAdRefresh();
    }
}
