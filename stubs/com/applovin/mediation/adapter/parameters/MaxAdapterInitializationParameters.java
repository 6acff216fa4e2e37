package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

/** Stand-in for the AppLovin MAX SDK's start parameters of an adapter: the network's settings. */
public class MaxAdapterInitializationParameters {

    private final Bundle serverParameters;

    public MaxAdapterInitializationParameters(Bundle serverParameters) {
        this.serverParameters = serverParameters;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }
}
