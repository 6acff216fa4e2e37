package net.pubnative.lite.sdk.views;

/** Stand-in for HyBid's closeable ad container (not served here): only its close listener type is used. */
public class CloseableContainer {
    public interface OnCloseListener {
        void onClose();
    }
}
