package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for BidMachine's Google Ad Manager bridge internals (not served here). */
public final class a_2 {

    private a_2() {
    }

    /** A load callback: it keeps the load error it was told of. */
    public static final class b_2 {
        public LoadAdError error;

        public static void b(b_2 callback, LoadAdError error) {
            callback.error = error;
        }
    }
}
