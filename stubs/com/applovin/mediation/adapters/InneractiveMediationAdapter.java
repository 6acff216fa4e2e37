package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin's MAX adapter of DigitalTurbine's Inneractive network (not served here);
 * see MediationAdapterBase.
 */
public class InneractiveMediationAdapter extends MediationAdapterBase {

    public InneractiveMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }
}
