package com.applovin.mediation;

/** Stand-in for AppLovin MAX's banner listener: a load, its failure, the impression and a click. */
public interface MaxAdViewAdListener {

    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayed(MaxAd ad);

    void onAdClicked(MaxAd ad);
}
