package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import com.google.android.gms.ads.rewarded.RewardedAd;

/** Stand-in for BidMachine's Google Ad Manager bridge internals (not served here). */
public final class d_2 {

    private d_2() {
    }

    /** A rewarded load callback: it keeps the ad it was told of. */
    public static final class b_2 {
        public RewardedAd ad;

        public static void b(b_2 callback, RewardedAd ad) {
            callback.ad = ad;
        }
    }
}
