/*
 * Adapter subclass that marks itself with a custom network value and sends its teardown through
 * BlockRunner, with a static bridge to the superclass teardown.
 */
package com.applovin.mediation.adapters;

import androidx.annotation.Keep;

import com.applovin.sdk.AppLovinSdk;
import com.lorrafen.ads.AdNetwork;

import result.Done;
import runner.BlockRunner;

@Keep
public class ByteDanceMediationAdapterS extends ByteDanceMediationAdapter {
    
    public ByteDanceMediationAdapterS(AppLovinSdk s) {
        super(s);
        adNetwork = AdNetwork.TikTokCustom.INSTANCE;
    }
    
    private Done callSuperOnDestroy() {
        super.onDestroy();
        return Done.INSTANCE;
    }
    
    
    /**
     * Static bridge for outside callables, which cannot call the private method or super.onDestroy
     * directly.
     */
    public static Done superOnDestroy(ByteDanceMediationAdapterS s) {return s.callSuperOnDestroy();}
    
    
    @Override
    public void onDestroy() {
        // Through the merged lambda AdapterAction (kind 0), which ends in super.onDestroy.
        BlockRunner.run(new AdapterAction(this, 0));
    }
}
