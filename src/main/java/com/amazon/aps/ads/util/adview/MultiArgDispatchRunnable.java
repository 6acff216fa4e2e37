/*
 * Bundles up to three arguments and an action code into a Runnable so that a call can be posted
 * and run later. run picks one static call per code and casts the stored values to that call's
 * parameter types. Every code above 4 falls to a branch that writes a custom key/value pair into
 * crash-reporting metadata.
 */
package com.amazon.aps.ads.util.adview;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.applovin.impl.adview.a_2;
import com.facebook.internal.FetchedAppSettingsManager;
import com.ironsource.u5_2;

import crashreport.CrashReporting;
import crashreport.ReportingCore;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;

public final class MultiArgDispatchRunnable implements Runnable {
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The constructor takes the values first and the action last. Each action expects its own
     * types in first, second and third.
     */
    public MultiArgDispatchRunnable(Object first, Object second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Runs the deferred call selected by action with the three stored values.
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                i.d((i) this.first, (String) this.second, (ValueCallback) this.third);
                return;
            }
            case 1: {
                a_2.m((a_2) this.first, (String) this.second, (String) this.third);
                return;
            }
            case 2: {
                FetchedAppSettingsManager.a((Context) this.first, (String) this.second, (String) this.third);
                return;
            }
            case 3: {
                u5_2.J((u5_2) this.first, (View) this.second, (FrameLayout.LayoutParams) this.third);
                return;
            }
            case 4: {
                // Action 4 passes third before second, so callers must store the GAMLoader.c_2 in
                // second and the AdsFormat in third.
                GAMLoader.b_2.a((GAMLoader.b_2) this.first, (AdsFormat) this.third, (GAMLoader.c_2) this.second);
                return;
            }
            // Every code above 4 reaches this branch. Here first is the CrashReporting instance,
            // second is the key and third is the value.
            default: {
                CrashReporting reporting = (CrashReporting) this.first;
                String key = (String) this.second;
                String value = (String) this.third;
                ReportingCore core = reporting.core;
                // Dereferencing core here makes a null core fail with NullPointerException before
                // the put.
                core.getClass();
                try {
                    core.metadata.customValues.put(key, value);
                    return;
                } catch (IllegalArgumentException e) {
                    Context context = core.context;
                    // Debuggable apps get the exception; release builds only log it.
                    if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                        throw e;
                    }
                    String tag = "FirebaseCrashlytics";
                    // The log text treats the IllegalArgumentException as coming from a null key.
                    // The pair is dropped and run returns normally.
                    Log.e(tag, "Attempting to set custom attribute with null key, ignoring.", null);
                    return;
                }
            }
        }
    }
}
