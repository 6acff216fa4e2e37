package com.applovin.mediation.adapters;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.lorrafen.ads.AdNetwork;

import java.util.logging.Logger;

/**
 * Stand-in for what AppLovin's network adapters share (the AppLovin MAX SDK and the networks behind
 * them are not served here): the network that the program's subclass tags it with, a start that
 * succeeds, loads that answer no fill (no network's ad server is reached), and a destroy that
 * throws when the adapter is destroyed a second time.
 */
public class MediationAdapterBase {

    private static final Logger logger = Logger.getLogger("com.applovin.mediation");

    /** The network the program's adapter reports; its constructor sets it. */
    public AdNetwork adNetwork;

    public final AppLovinSdk sdk;
    public boolean initialized;
    public boolean destroyed;

    public MediationAdapterBase(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, MaxAdapter.OnCompletionListener listener) {
        initialized = true;
        logger.info(name() + ": initialize with " + parameters.getServerParameters());
        listener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, null);
    }

    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat adFormat, Activity activity, MaxAdViewAdapterListener listener) {
        listener.onAdViewAdLoadFailed(noFill(parameters, adFormat));
    }

    public void loadInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxInterstitialAdapterListener listener) {
        listener.onInterstitialAdLoadFailed(noFill(parameters, MaxAdFormat.INTERSTITIAL));
    }

    public void loadRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener) {
        listener.onRewardedAdLoadFailed(noFill(parameters, MaxAdFormat.REWARDED));
    }

    public void onDestroy() {
        if (destroyed) {
            throw new IllegalStateException(name() + " already destroyed");
        }
        destroyed = true;
        logger.info(name() + ": destroyed");
    }

    private MaxAdapterError noFill(MaxAdapterResponseParameters parameters, MaxAdFormat adFormat) {
        logger.info(name() + ": load " + adFormat + " for placement " + parameters.getThirdPartyAdPlacementId());
        return new MaxAdapterError(MaxAdapterError.NO_FILL, "No fill: " + adNetwork + " is not reached here");
    }

    private String name() {
        return getClass().getSimpleName() + " (" + adNetwork + ")";
    }
}
