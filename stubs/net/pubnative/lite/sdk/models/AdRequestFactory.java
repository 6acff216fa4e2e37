package net.pubnative.lite.sdk.models;

/** Stand-in for HyBid's AdRequestFactory: only its callback type is used. */
public class AdRequestFactory {
    public interface Callback {
        void onRequestCreated(AdRequest adRequest);
    }
}
