package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' callback of a full-screen ad, with empty defaults. */
public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
