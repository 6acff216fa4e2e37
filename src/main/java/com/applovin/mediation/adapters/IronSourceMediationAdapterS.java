/*
 * Subclass of IronSourceMediationAdapter that tags itself with IronSourceCustom and sends both ad
 * view loads and teardown through BlockRunner. The static superOnDestroy is the entry an external
 * callable uses. It forwards to a private method because only code inside the class can call
 * super.onDestroy.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.lorrafen.ads.AdNetwork;

import result.Done;
import runner.BlockRunner;

import ads.analytics.stability.ViewModelFactorySupplier;

public class IronSourceMediationAdapterS extends IronSourceMediationAdapter {
    
    public IronSourceMediationAdapterS(AppLovinSdk s) {
        super(s);
        adNetwork = AdNetwork.IronSourceCustom.INSTANCE;
    }
    
    private Done callSuperOnDestroy() {
        super.onDestroy();
        return Done.INSTANCE;
    }
    
    
    public static Done superOnDestroy(IronSourceMediationAdapterS s) {return s.callSuperOnDestroy();}
    
    
    @Override
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat adFormat, Activity activity, MaxAdViewAdapterListener listener) {
        // All four arguments are captured as they are and handed unchanged to the parent load;
        // nothing is checked here.
        BlockRunner.run(() -> {
            super.loadAdViewAd(parameters, adFormat, activity, listener);
            return Done.INSTANCE;
        });
    }
    
    
    @Override
    public void onDestroy() {
        // Reaches o through ViewModelFactorySupplier's kind 1, which ends in super.onDestroy.
        BlockRunner.run(new ViewModelFactorySupplier(this, 1));
    }
}
