package io.bidmachine.interstitial;

import io.bidmachine.utils.BMError;

/** Stand-in for BidMachine's interstitial listener with empty callbacks, for the ones that a listener takes. */
public class SimpleInterstitialListener {

    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdLoadFailed(InterstitialAd ad, BMError error) {
    }

    public void onAdImpression(InterstitialAd ad) {
    }

    public void onAdClicked(InterstitialAd ad) {
    }

    public void onAdClosed(InterstitialAd ad, boolean finished) {
    }
}
