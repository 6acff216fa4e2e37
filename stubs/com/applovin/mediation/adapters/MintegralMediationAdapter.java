package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin's MAX adapter of the Mintegral network (not served here);
 * see MediationAdapterBase.
 */
public class MintegralMediationAdapter extends MediationAdapterBase {

    public MintegralMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }
}
