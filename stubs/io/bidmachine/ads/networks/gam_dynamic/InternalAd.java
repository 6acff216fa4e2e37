package io.bidmachine.ads.networks.gam_dynamic;

/**
 * Stand-in for BidMachine's Google Ad Manager network ad (not served here). Only the member the
 * program calls (com.adjust.sdk.SwitchedSdkCallback's and SwitchedCallback's get): f and h give the ad's value.
 */
public class InternalAd {

    public Object value;

    public static Object f(InternalAd ad) {
        return ad == null ? null : ad.value;
    }

    public static Object h(InternalAd ad) {
        return f(ad);
    }
}
