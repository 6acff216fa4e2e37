/*
 * Interstitial callbacks keyed by instance id; failures also carry errors.
 */
package com.ironsource.mediationsdk.demandOnly;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** Stand-in for IronSource's demand-only interstitial listener. */
public interface ISDemandOnlyInterstitialListener {

    void onInterstitialAdReady(String instanceId);

    void onInterstitialAdLoadFailed(String instanceId, IronSourceError error);

    void onInterstitialAdOpened(String instanceId);

    void onInterstitialAdShowFailed(String instanceId, IronSourceError error);

    void onInterstitialAdClicked(String instanceId);

    void onInterstitialAdClosed(String instanceId);
}
