/*
 * Wraps a single target and an action code in a Runnable so a single call on that target can be
 * posted to a thread and run later. run switches on the code, casts the target to the type that
 * call expects and invokes it. Most branches call a static method with the target. Code 11 reaches
 * through an enclosing activity to its close button. Code 17 calls an instance method. Any code
 * above the listed ones falls to the final branch.
 */
package dispatch;

import android.content.Context;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.b4_2;
import com.applovin.impl.e2_2;
import com.applovin.impl.sdk.j;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.media.s1_2;
import com.inmobi.media.y1_2;
import com.ironsource.adapters.aps.banner.APSBannerAdapter;
import com.ironsource.adapters.inmobi.interstitial.InMobiInterstitialAdapter;
import com.ironsource.av_2;
import com.ironsource.pj_2;
import com.ironsource.su_2;
import com.ironsource.y_2;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity$a;
import com.smaato.sdk.interstitial.view.e;
import com.unity.androidnotifications.UnityNotificationRestartReceiver;
import com.unity3d.ironsourceads.InitListener;
import com.vungle.ads.internal.VungleInitializer;

import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import net.pubnative.lite.sdk.views.PNAPIContentInfoView;

public final class DispatchRunnable implements Runnable {
    public final int action;
    public final Object target;

    /**
     * Constructor order is target, then action. Pairing a target with the wrong code fails only
     * later, when run casts it.
     */
    public DispatchRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    // Runs the deferred call selected by action on the target.
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                APSBannerAdapter.a((APSBannerAdapter) this.target);
                return;
            }
            case 1: {
                DTBAdMRAIDBannerController.x((DTBAdMRAIDBannerController) this.target);
                return;
            }
            case 2: {
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.target);
                return;
            }
            case 3: {
                b4_2.j((b4_2) this.target);
                return;
            }
            case 4: {
                // The helper sits on e2_2 but expects a j as its target.
                e2_2.c((j) this.target);
                return;
            }
            case 5: {
                MaxAdPlacer.c((MaxAdPlacer) this.target);
                return;
            }
            case 6: {
                av_2.d((av_2) this.target);
                return;
            }
            case 7: {
                // The target must be the InitListener itself.
                pj_2.c((InitListener) this.target);
                return;
            }
            case 8: {
                su_2.i((su_2) this.target);
                return;
            }
            case 9: {
                y_2.h((y_2) this.target);
                return;
            }
            case 10: {
                ProcessLifecycleOwner.c((ProcessLifecycleOwner) this.target);
                return;
            }
            case 11: {
                // Follows this$0 to the enclosing activity and reads its closeButton field. That
                // field and a new e built with code 0 are handed to Objects.onNotNull, and a null
                // this$0 throws NullPointerException.
                Objects.onNotNull(((InterstitialAdActivity$a) this.target).this$0.closeButton, new e(0));
                return;
            }
            case 12: {
                // The target is treated as a plain Context, and the call takes no receiver
                // instance.
                UnityNotificationRestartReceiver.a((Context) this.target);
                return;
            }
            case 13: {
                VungleInitializer.b((VungleInitializer) this.target);
                return;
            }
            case 14: {
                // A DefaultDrmSession target is passed to a method on DefaultDrmSessionManager's
                // nested f.
                DefaultDrmSessionManager.f.a((DefaultDrmSession) this.target);
                return;
            }
            case 15: {
                FullScreenAd.n((FullScreenAd) this.target);
                return;
            }
            case 16: {
                // The target must be the InMobiInterstitial, not the adapter that owns the method.
                InMobiInterstitialAdapter.a((InMobiInterstitial) this.target);
                return;
            }
            case 17: {
                ((PNAPIContentInfoView) this.target).closeLayout();
                return;
            }
            case 18: {
                s1_2.a((s1_2) this.target);
                return;
            }
            // Codes 19 and above reach this branch and need a y1_2 target.
            default: {
                y1_2.g((y1_2) this.target);
                return;
            }
        }
    }
}
