package io.bidmachine.ads.networks.gam_dynamic;

/** Stand-in for BidMachine's GAM waterfall loader: e gives the loader's value. */
public class WaterfallLoader {
    public Object value;

    public static Object e(WaterfallLoader loader) {
        return loader == null ? null : loader.value;
    }

    /** The same value (ads.analytics.stability.CallbackAdapter's get). */
    public static Object b(WaterfallLoader loader) {
        return e(loader);
    }
}
