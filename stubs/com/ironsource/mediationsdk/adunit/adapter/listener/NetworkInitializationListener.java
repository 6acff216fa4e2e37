package com.ironsource.mediationsdk.adunit.adapter.listener;

/** Stand-in for LevelPlay's listener of a custom network adapter's start (not served here). */
public interface NetworkInitializationListener {

    void onInitSuccess();

    void onInitFailed(int errorCode, String errorMessage);
}
