package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin's MAX adapter of the InMobi network (not served here);
 * see MediationAdapterBase.
 */
public class InMobiMediationAdapter extends MediationAdapterBase {

    public InMobiMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }
}
