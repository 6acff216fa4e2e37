package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

/** Stand-in for the AppLovin MAX SDK's load parameters: the network's settings and placement. */
public class MaxAdapterResponseParameters extends MaxAdapterInitializationParameters {

    private final String thirdPartyAdPlacementId;

    public MaxAdapterResponseParameters(Bundle serverParameters, String thirdPartyAdPlacementId) {
        super(serverParameters);
        this.thirdPartyAdPlacementId = thirdPartyAdPlacementId;
    }

    public String getThirdPartyAdPlacementId() {
        return thirdPartyAdPlacementId;
    }
}
