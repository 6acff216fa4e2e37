package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin's MAX adapter of the Ogury network (not served here);
 * see MediationAdapterBase.
 */
public class OguryPresageMediationAdapter extends MediationAdapterBase {

    public OguryPresageMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }
}
