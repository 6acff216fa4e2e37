/*
 * Wraps a single target and an action code in a Runnable so a no-argument call on that target can
 * be posted and run later. run casts the target to the type expected by the call for its code. An
 * out-of-range code falls to the last branch, which treats the target as a Context.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.webkit.WebView;

import com.applovin.impl.sdk.j;
import com.applovin.impl.t1_2;
import com.inmobi.media.Ca;
import com.inmobi.media.K9;
import com.ironsource.mr_2;
import com.ironsource.ur_2;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;

import io.bidmachine.rendering.ad.view.AdView;

import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

public final class CallbackDispatchRunnable implements Runnable {
    public final int action;
    public final Object target;

    /**
     * The target's runtime type must suit the action it is paired with, or run throws
     * ClassCastException.
     */
    public CallbackDispatchRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    // Runs the deferred call selected by action on the target.
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                DTBAdMRAIDBannerController.i((DTBAdMRAIDBannerController) this.target);
                return;
            }
            case 1: {
                j.s((j) this.target);
                return;
            }
            case 2: {
                t1_2.H((t1_2) this.target);
                return;
            }
            case 3: {
                // The method lives on ur_2 but takes the target as an mr_2, so callers must store
                // an mr_2 instance.
                ur_2.e((mr_2) this.target);
                return;
            }
            case 4: {
                BannerViewModel.j((BannerViewModel) this.target);
                return;
            }
            case 5: {
                // The target must be a WebView here, not a tracker instance.
                OMWebViewViewabilityTracker.b((WebView) this.target);
                return;
            }
            case 6: {
                NativeAd$adPlayCallback$1.b((NativeAd) this.target);
                return;
            }
            case 7: {
                AdView.o((AdView) this.target);
                return;
            }
            case 8: {
                FileLoader.a((FileLoader) this.target);
                return;
            }
            case 9: {
                Ca.a((Ca) this.target);
                return;
            }
            // Codes 10 and above reach this branch and need a Context target.
            default: {
                K9.a((Context) this.target);
                return;
            }
        }
    }
}
