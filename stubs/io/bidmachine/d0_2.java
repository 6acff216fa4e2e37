package io.bidmachine;

/** Stand-in for an obfuscated BidMachine internal (not served here). */
public class d0_2 {
    /** The value behind a bid token (DelegatingCallback's get, tag 5): the token. */
    public static Object c(BidToken token) {
        return token;
    }

    public static class b_2 {
        /** The value behind a bid token (consent.callbacks.CallbackAdapter kind 10): the token. */
        public static Object a(BidToken token) {
            return token;
        }
    }
}
