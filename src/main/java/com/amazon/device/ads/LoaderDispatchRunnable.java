/*
 * Wraps a single target and an action code in a Runnable so that one call on that target can be
 * posted and run later. Each code casts the target to one type. Most codes then call a static
 * helper, while some call an instance method directly. Code 6 hands the resize manager's field e
 * and a g task created with code 4 to Objects.onNotNull.
 */
package com.amazon.device.ads;

import com.applovin.impl.a_2;
import com.applovin.impl.sdk.j;
import com.inmobi.media.J2;
import com.ironsource.hs_2;
import com.ironsource.md_2;
import com.ironsource.ur_2;
import com.smaato.sdk.core.lifecycle.g;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;

import io.bidmachine.NetworkRegistry;
import io.bidmachine.NetworkRegistryCallback;
import io.bidmachine.rendering.ad.view.AdView;

import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

public final class LoaderDispatchRunnable implements Runnable {
    public final int action;
    public final Object target;

    /**
     * Constructor order is target, then action. The target's runtime type must fit the cast for
     * that action.
     */
    public LoaderDispatchRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    // Runs the deferred call selected by action on the target.
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                DTBAdMRAIDBannerController.r((DTBAdMRAIDBannerController) this.target);
                return;
            }
            case 1: {
                j.q((j) this.target);
                return;
            }
            case 2: {
                ((a_2) this.target).b();
                return;
            }
            case 3: {
                md_2.i((md_2) this.target);
                return;
            }
            case 4: {
                // The helper is on ur_2 but expects an hs_2 target.
                ur_2.c((hs_2) this.target);
                return;
            }
            case 5: {
                ((InterstitialCsmAdLoader) this.target).loadAd();
                return;
            }
            case 6: {
                ResizeManager resizeManager = (ResizeManager) this.target;
                // The g task is built with the same ResizeManager and code 4, and
                // Objects.onNotNull receives it together with the manager's field e.
                Objects.onNotNull(resizeManager.e, new g(resizeManager, 4));
                return;
            }
            case 7: {
                NativeAd$adPlayCallback$1.a((NativeAd) this.target);
                return;
            }
            case 8: {
                // Here the target must be the callback itself, not a NetworkRegistry.
                NetworkRegistry.b((NetworkRegistryCallback) this.target);
                return;
            }
            case 9: {
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.b_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.b_2) this.target);
                return;
            }
            case 10: {
                AdView.r((AdView) this.target);
                return;
            }
            case 11: {
                FileLoader.c((FileLoader) this.target);
                return;
            }
            case 12: {
                VastVideoAdPlayerView.b((VastVideoAdPlayerView) this.target);
                return;
            }
            // Codes 13 and above reach this branch and need a J2 target.
            default: {
                J2.a((J2) this.target);
                return;
            }
        }
    }
}
