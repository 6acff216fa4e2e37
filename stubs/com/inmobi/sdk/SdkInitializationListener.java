package com.inmobi.sdk;

/** Stand-in for InMobi's listener of its SDK's start (not served here): null when it started. */
public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
