package net.pubnative.lite.sdk.mraid;

/** Stand-in for HyBid's MRAID view (not served here): only its listener type is used. */
public class MRAIDView {
    public interface OnExpandCreativeFailListener {
        void onExpandFailed();
    }
}
