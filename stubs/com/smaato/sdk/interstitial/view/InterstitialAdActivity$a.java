package com.smaato.sdk.interstitial.view;

/** Stand-in for a task of Smaato's interstitial activity (not served here): it holds its activity. */
public final class InterstitialAdActivity$a {
    public final InterstitialAdActivity this$0;

    public InterstitialAdActivity$a(InterstitialAdActivity activity) {
        this.this$0 = activity;
    }
}
