/*
 * Wraps InMobiMediationAdapter so that ad view loads and teardown run inside BlockRunner, and
 * marks the instance with a custom network value. A static bridge lets an outside callable invoke
 * the superclass onDestroy, which the private method alone could not offer.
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
public class InMobiMediationAdapterS extends InMobiMediationAdapter {
    
    public InMobiMediationAdapterS(AppLovinSdk s) {
        super(s);
        adNetwork = AdNetwork.InMobiCustom.INSTANCE;
    }
    
    private Done callSuperOnDestroy() {
        super.onDestroy();
        return Done.INSTANCE;
    }
    
    
    public static Done superOnDestroy(InMobiMediationAdapterS s) {return s.callSuperOnDestroy();}
    
    
    @Override
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat adFormat, Activity activity, MaxAdViewAdapterListener listener) {
        // The super call inside the lambda binds to the parent implementation, not this override,
        // so it cannot recurse; Done.INSTANCE is returned only to fit the value-returning block
        // that BlockRunner accepts.
        BlockRunner.run(() -> {
            super.loadAdViewAd(parameters, adFormat, activity, listener);
            return Done.INSTANCE;
        });
    }
    
    
    @Override
    public void onDestroy() {
        // Through the merged lambda PresentAction (kind 0), which ends in super.onDestroy.
        BlockRunner.run(new PresentAction(this, 0));
    }
}
