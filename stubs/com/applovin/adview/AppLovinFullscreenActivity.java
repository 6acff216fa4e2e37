package com.applovin.adview;

import android.app.Activity;

import java.util.logging.Logger;

/** Stand-in for AppLovin's full-screen ad activity (not served here): its deferred close finishes it. */
public class AppLovinFullscreenActivity extends Activity {

    public static void a(AppLovinFullscreenActivity activity) {
        Logger.getLogger("com.applovin").info("AppLovinFullscreenActivity.a(" + activity + ")");
        activity.finish();
    }
}
