package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.adapter.MaxAdapterError;

/** Stand-in for the AppLovin MAX SDK's listener of an interstitial load. */
public interface MaxInterstitialAdapterListener {
    void onInterstitialAdLoadFailed(MaxAdapterError error);
}
