package io.bidmachine.ads.networks.gam;

/** Stand-in for BidMachine's GAM ad: f and c give the ad's value. */
public class InternalGAMAd {
    public Object value;

    public static Object f(InternalGAMAd ad) {
        return ad == null ? null : ad.value;
    }

    public static Object c(InternalGAMAd ad) {
        return f(ad);
    }
}
