package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin's MAX adapter of the Smaato network (not served here);
 * see MediationAdapterBase.
 */
public class SmaatoMediationAdapter extends MediationAdapterBase {

    public SmaatoMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }
}
