package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin's MAX adapter of the ByteDance network (not served here);
 * see MediationAdapterBase.
 */
public class ByteDanceMediationAdapter extends MediationAdapterBase {

    public ByteDanceMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }
}
