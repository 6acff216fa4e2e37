/*
 * Subclass of OguryPresageMediationAdapter that sets OguryCustom as its network marker and pushes
 * both ad view loading and teardown through BlockRunner. Teardown uses d0_2, whose kind 0 branch
 * casts its target back to this class and calls the static superOnDestroy, which forwards to the
 * private method holding super.onDestroy.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;

import androidx.annotation.Keep;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.lorrafen.ads.AdNetwork;

import result.Done;
import runner.BlockRunner;

@Keep
public class OguryPresageMediationAdapterS extends OguryPresageMediationAdapter {
    
    public OguryPresageMediationAdapterS(AppLovinSdk s) {
        super(s);
        adNetwork = AdNetwork.OguryCustom.INSTANCE;
    }
    
    /**
     * Returns whatever callSuperOnDestroy returns, always Done.INSTANCE, so d0_2.invoke can pass
     * it back as its result.
     */
    public static Done superOnDestroy(OguryPresageMediationAdapterS s) {return s.callSuperOnDestroy();}
    
    private Done callSuperOnDestroy() {
        super.onDestroy();
        return Done.INSTANCE;
    }
    
    
    @Override
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat adFormat, Activity activity, MaxAdViewAdapterListener listener) {
        BlockRunner.run(() -> {
            super.loadAdViewAd(parameters, adFormat, activity, listener);
            return Done.INSTANCE;
        });
    }
    
    
    @Override
    public void onDestroy() {
        // Through the merged lambda d0_2 (kind 0), which ends in super.onDestroy.
        BlockRunner.run(new d0_2(this, 0)::invoke);
    }
}
