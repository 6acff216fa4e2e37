package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin's MAX adapter of the IronSource network (not served here);
 * see MediationAdapterBase.
 */
public class IronSourceMediationAdapter extends MediationAdapterBase {

    public IronSourceMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }
}
