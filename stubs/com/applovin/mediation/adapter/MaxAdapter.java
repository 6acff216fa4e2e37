package com.applovin.mediation.adapter;

/** Stand-in for the AppLovin MAX SDK's adapter API: how an adapter tells that it has started. */
public interface MaxAdapter {

    enum InitializationStatus { INITIALIZED_SUCCESS, INITIALIZED_FAILURE }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String errorMessage);
    }
}
