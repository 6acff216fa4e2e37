/*
 * Wraps a single target and an action code in a Runnable so a one-argument static call can be
 * posted and run later. run casts the target to the type the selected call expects. Codes beyond
 * the listed cases all fall through to the AdView branch.
 */
package com.amazon.device.ads;

import com.applovin.impl.y5_2;
import com.google.android.material.search.SearchView;
import com.ironsource.adapters.bidmachine.banner.BidMachineBannerAdapter;
import com.ironsource.fd_2;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;

import io.bidmachine.media3.ui.DefaultTimeBar;
import io.bidmachine.rendering.ad.view.AdView;

public final class ViewDispatchRunnable implements Runnable {
    public final int action;
    public final Object target;

    /**
     * The target's runtime type must match the action it is paired with, or run throws
     * ClassCastException.
     */
    public ViewDispatchRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    // Runs the deferred call selected by action on the target.
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                DTBAdMRAIDBannerController.k((DTBAdMRAIDBannerController) this.target);
                return;
            }
            case 1: {
                y5_2.h((y5_2) this.target);
                return;
            }
            case 2: {
                SearchView.d((SearchView) this.target);
                return;
            }
            case 3: {
                fd_2.I((fd_2) this.target);
                return;
            }
            case 4: {
                // The target must be the BannerAdImpl, even though the method sits on its
                // play-callback class.
                BannerAdImpl$adPlayCallback$1.f((BannerAdImpl) this.target);
                return;
            }
            case 5: {
                BidMachineBannerAdapter.b((BidMachineBannerAdapter) this.target);
                return;
            }
            case 6: {
                DefaultTimeBar.a((DefaultTimeBar) this.target);
                return;
            }
            // Codes 7 and above all land here and require an AdView target.
            default: {
                AdView.k((AdView) this.target);
                return;
            }
        }
    }
}
