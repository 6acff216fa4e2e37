/*
 * Sets SmaatoCustom as the network marker of SmaatoMediationAdapter and routes teardown through
 * BlockRunner via e0_2, whose kind 0 branch calls the static superOnDestroy.
 */
package com.applovin.mediation.adapters;

import androidx.annotation.Keep;

import com.applovin.sdk.AppLovinSdk;
import com.lorrafen.ads.AdNetwork;

import result.Done;
import runner.BlockRunner;

@Keep
public class SmaatoMediationAdapterS extends SmaatoMediationAdapter {
    
    public SmaatoMediationAdapterS(AppLovinSdk s) {
        super(s);
        adNetwork = AdNetwork.SmaatoCustom.INSTANCE;
    }
    
    public static Done superOnDestroy(SmaatoMediationAdapterS s) {return s.callSuperOnDestroy();}
    
    /**
     * Private because only code in this class may call super.onDestroy; the static bridge above
     * exposes it.
     */
    private Done callSuperOnDestroy() {
        super.onDestroy();
        return Done.INSTANCE;
    }
    
    
    @Override
    public void onDestroy() {
        // Through the merged lambda e0_2 (kind 0), which ends in super.onDestroy.
        BlockRunner.run(new e0_2(this, 0)::invoke);
    }
}
