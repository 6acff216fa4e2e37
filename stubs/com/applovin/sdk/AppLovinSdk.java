package com.applovin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Stand-in for the AppLovin MAX mediation SDK, which is not served here. Only the members the
 * program calls: it keeps what it is handed (its settings, the ad units it is started with) and
 * logs it; no ad server is reached.
 */
public final class AppLovinSdk {

    private static AppLovinSdk instance;

    private final Logger logger = Logger.getLogger("com.applovin.sdk");

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public final List<String> adUnitIds = new ArrayList<>();

    public boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /** Told once the SDK has started. */
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void initializeSdk(List<String> adUnitIds, SdkInitializationListener listener) {
        this.adUnitIds.clear();
        this.adUnitIds.addAll(adUnitIds);
        initialized = true;
        logger.info("AppLovin MAX: initialize with ad units " + adUnitIds + ", " + settings);
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public boolean isInitialized() {
        return initialized;
    }
}
