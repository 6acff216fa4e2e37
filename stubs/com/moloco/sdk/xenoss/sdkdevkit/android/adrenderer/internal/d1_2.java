package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

/**
 * Stand-in for an ad of Moloco's renderer (the SDK is not served here): only the listener that a
 * program lambda tells that the ad showed.
 */
public class d1_2 {

    /** Told once the ad shows; null when nobody listens. */
    public ShowListener adShowListener;

    public interface ShowListener {
        void a();
    }
}
