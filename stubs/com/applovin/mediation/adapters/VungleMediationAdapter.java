package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin's MAX adapter of the Vungle network (not served here);
 * see MediationAdapterBase.
 */
public class VungleMediationAdapter extends MediationAdapterBase {

    public VungleMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }
}
