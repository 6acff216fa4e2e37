/*
 * Wraps a single target and an action code in a Runnable so that one call on that target can run
 * later. Most codes pass the target to a static method. Codes 10 and 11 instead call instance
 * methods directly, and code 11 walks a field chain to reach its delegate.
 */
package com.amazon.device.ads;

import android.view.View;

import com.applovin.impl.p1_2;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.inmobi.media.D5;
import com.inmobi.media.E0;
import com.inmobi.media.M5;
import com.inmobi.media.x0_2;
import com.ironsource.adapters.custom.levelplayinmobi.LevelPlayInMobiCustomInterstitial;
import com.ironsource.adapters.mobilefuse.banner.MobileFuseBannerAdapter;
import com.ironsource.fd_2;
import com.renlarix.sdk.RenlaRixOmniAd;
import com.renlarix.sdk.vast.VastAdRenderer;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel$a;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import io.bidmachine.media3.ui.LegacyPlayerControlView;

public final class CleanupDispatchRunnable implements Runnable {
    public final int action;
    public final Object target;

    /**
     * The target's runtime type must match the cast used by its action.
     */
    public CleanupDispatchRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    // Runs the deferred call selected by action on the target.
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                DtbOmSdkSessionManager.a((DtbOmSdkSessionManager) this.target);
                return;
            }
            case 1: {
                p1_2.e((p1_2) this.target);
                return;
            }
            case 2: {
                com.applovin.impl.sdk.k_2.b((com.applovin.impl.sdk.k_2) this.target);
                return;
            }
            case 3: {
                // Any View works here; the target is not required to be a BottomAppBar.
                BottomAppBar.a((View) this.target);
                return;
            }
            case 4: {
                fd_2.J((fd_2) this.target);
                return;
            }
            case 5: {
                RenlaRixOmniAd.c((RenlaRixOmniAd) this.target);
                return;
            }
            case 6: {
                VastAdRenderer.e((VastAdRenderer) this.target);
                return;
            }
            case 7: {
                BannerAdImpl$adPlayCallback$1.b((BannerAdImpl) this.target);
                return;
            }
            case 8: {
                UnclosedAdDetector.b((UnclosedAdDetector) this.target);
                return;
            }
            case 9: {
                LevelPlayInMobiCustomInterstitial.a((LevelPlayInMobiCustomInterstitial) this.target);
                return;
            }
            case 10: {
                ((LegacyPlayerControlView) this.target).hide();
                return;
            }
            case 11: {
                ((RewardedAdViewModel$a) this.target).this$0.rewardedAdDelegate.showAd();
                return;
            }
            case 12: {
                MobileFuseBannerAdapter.a((MobileFuseBannerAdapter) this.target);
                return;
            }
            case 13: {
                D5.c((D5) this.target);
                return;
            }
            case 14: {
                M5.c((M5) this.target);
                return;
            }
            // Codes 15 and above land here. The target is cast to E0 and passed to a method on
            // x0_2.
            default: {
                x0_2.a((E0) this.target);
                return;
            }
        }
    }
}
