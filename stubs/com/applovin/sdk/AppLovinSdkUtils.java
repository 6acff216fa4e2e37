package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the AppLovin MAX SDK's helpers: runs a task on the main thread. */
public final class AppLovinSdkUtils {

    private AppLovinSdkUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
