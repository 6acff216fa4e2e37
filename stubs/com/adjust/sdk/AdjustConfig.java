package com.adjust.sdk;

import android.content.Context;

/** Stand-in for the Adjust SDK's start settings: the app's context, its token and environment. */
public final class AdjustConfig {

    public static final String ENVIRONMENT_SANDBOX = "sandbox";

    final Context context;
    final String appToken;
    final String environment;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context.getApplicationContext();
        this.appToken = appToken;
        this.environment = environment;
    }
}
