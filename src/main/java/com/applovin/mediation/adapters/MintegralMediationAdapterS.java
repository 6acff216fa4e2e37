/*
 * Extends MintegralMediationAdapter so that ad view, interstitial and rewarded loads, plus
 * teardown, each run through BlockRunner, and sets MintegralCustom as its network marker. Each
 * load override wraps a super call in a lambda returning Done.INSTANCE, which keeps the parent's
 * behaviour. Teardown reaches the parent through t_2, whose kind 0 branch calls the static
 * superOnDestroy, and that calls the private callSuperOnDestroy.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.lorrafen.ads.AdNetwork;

import result.Done;
import runner.BlockRunner;

@Keep
public class MintegralMediationAdapterS extends MintegralMediationAdapter {
    
    public MintegralMediationAdapterS(AppLovinSdk s) {
        super(s);
        adNetwork = AdNetwork.MintegralCustom.INSTANCE;
    }
    
    private Done callSuperOnDestroy() {
        super.onDestroy();
        return Done.INSTANCE;
    }
    
    
    public static Done superOnDestroy(MintegralMediationAdapterS s) {return s.callSuperOnDestroy();}
    
    
    @Override
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat adFormat, Activity activity, MaxAdViewAdapterListener listener) {
        BlockRunner.run(() -> {
            super.loadAdViewAd(parameters, adFormat, activity, listener);
            return Done.INSTANCE;
        });
    }
    
    @Override
    public void loadInterstitialAd(MaxAdapterResponseParameters parameters, @Nullable Activity activity, MaxInterstitialAdapterListener listener) {
        // activity is @Nullable here and is forwarded as is, null included, so the parent receives
        // exactly what the caller passed.
        BlockRunner.run(() -> {
            super.loadInterstitialAd(parameters, activity, listener);
            return Done.INSTANCE;
        });
    }
    
    @Override
    public void loadRewardedAd(MaxAdapterResponseParameters parameters, @Nullable Activity activity, MaxRewardedAdapterListener listener) {
        BlockRunner.run(() -> {
            super.loadRewardedAd(parameters, activity, listener);
            return Done.INSTANCE;
        });
    }
    
    
    @Override
    public void onDestroy() {
        // The method reference adapts t_2.invoke to BlockRunner's block type; the selector 0 must
        // stay in step with t_2's first branch.
        BlockRunner.run(new t_2(this, 0)::invoke);
    }
}
