/*
 * Adds a custom network marker to InneractiveMediationAdapter, defers teardown to BlockRunner, and
 * exposes a static superOnDestroy bridge so another object can run the inherited teardown.
 */
package com.applovin.mediation.adapters;

import androidx.annotation.Keep;

import com.applovin.sdk.AppLovinSdk;
import com.lorrafen.ads.AdNetwork;

import result.Done;
import runner.BlockRunner;

@Keep
public class DigitalTurbineMediationAdapterS extends InneractiveMediationAdapter {
    
    public DigitalTurbineMediationAdapterS(AppLovinSdk s) {
        super(s);
        // Assigned after super(s) returns, so code in the superclass constructor still sees the
        // inherited value of adNetwork.
        adNetwork = AdNetwork.InneractiveCustom.INSTANCE;
    }
    
    public static Done superOnDestroy(DigitalTurbineMediationAdapterS s) {return s.callSuperOnDestroy();}
    
    private Done callSuperOnDestroy() {
        super.onDestroy();
        return Done.INSTANCE;
    }
    
    
    @Override
    public void onDestroy() {
        // Through the merged lambda ClientAction (kind 0), which ends in super.onDestroy.
        BlockRunner.run(new ClientAction(this, 0));
    }
}
