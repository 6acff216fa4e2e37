package com.amazon.device.ads;

import android.content.Context;

import java.util.logging.Logger;

/**
 * Stand-in for the Amazon APS SDK's Open Measurement session manager, which is not served here; ad
 * services are not rebuilt. Only the member the program calls (app.ads.dispatch.ActionRunnable's
 * kind 1): it logs the call.
 */
public final class DtbOmSdkSessionManager {

    private DtbOmSdkSessionManager() {
    }

    public static void f(Context context) {
        Logger.getLogger("com.amazon.device.ads").info("Amazon DtbOmSdkSessionManager.f(" + context + ")");
    }
}
