package io.bidmachine;

/**
 * Stand-in for an obfuscated internal of BidMachine (its stored-ad loading), which is not served
 * here: only the callback type and result type the program names (com.renlarix.sdk.mraid.b_2's
 * execute).
 */
public class o0 {

    /** Told an ad loaded from BidMachine's store. */
    public interface d_2 {
        void onLoadFromStoreSuccess(b_2 result);
    }

    /** An ad loaded from the store. */
    public static class b_2 {
    }
}
