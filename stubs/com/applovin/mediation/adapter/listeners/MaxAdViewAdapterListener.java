package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.adapter.MaxAdapterError;

/** Stand-in for the AppLovin MAX SDK's listener of a banner or MREC load. */
public interface MaxAdViewAdapterListener {
    void onAdViewAdLoadFailed(MaxAdapterError error);
}
