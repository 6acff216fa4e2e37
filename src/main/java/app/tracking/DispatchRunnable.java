/*
 * Runnable that carries one target object and a kind code, so that a single class can post many
 * different one-argument calls to a thread or handler. run switches on the kind and casts the
 * target to the type that branch expects. It then calls that type's static method with the target,
 * or for two kinds calls a method on the target itself. The target and the kind must match, or run
 * throws ClassCastException.
 */
package app.tracking;

import android.app.Activity;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.t5_2;
import com.applovin.impl.z3_2;
import com.lorrafen.DeviceHelper;
import com.facebook.appevents.suggestedevents.ViewObserver;
import com.google.android.material.search.SearchView;
import com.inmobi.media.rc_2;
import com.ironsource.adapters.smaato.rewardedvideo.SmaatoRewardedVideoAdapter;
import com.ironsource.bi_2;
import com.ironsource.nu_2;
import com.ironsource.wi_2;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.unity3d.ads.IUnityAdsInitializationListener;

import io.bidmachine.media3.exoplayer.mediacodec.e;
import io.bidmachine.media3.exoplayer.source.l_2;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int kind) {
        this.target = obj;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 16 each have their own branch, and every other value falls to the default.
        // For example, kind 17 or -1 both treat the target as a VastElementView.
        switch (this.kind) {
            case 0:
                ViewObserver.a((ViewObserver) this.target);
                return;
            case 1:
                DTBAdMRAIDBannerController.j((DTBAdMRAIDBannerController) this.target);
                return;
            case 2:
                DtbOmSdkSessionManager.g((DtbOmSdkSessionManager) this.target);
                return;
            case 3:
                t5_2.e((t5_2) this.target);
                return;
            case 4:
                z3_2.a((z3_2) this.target);
                return;
            case 5:
                ((SearchView) this.target).requestFocusAndShowKeyboardIfNeeded();
                return;
            case 6:
                // Here the target is cast to bi_2 but passed to a static method of nu_2, so the
                // target for kind 6 has to be a bi_2.
                nu_2.b((bi_2) this.target);
                return;
            case 7:
                wi_2.e((wi_2) this.target);
                return;
            case 8:
                SmaatoSdkRepository.n((Consumer) this.target);
                return;
            case 9:
                ((IUnityAdsInitializationListener) this.target).onInitializationComplete();
                return;
            case 10:
                // Kind 10 expects an Activity as its target and passes it to
                // DeviceHelper.handleActivity.
                DeviceHelper.handleActivity((Activity) this.target);
                return;
            case 11:
                // Kind 11 casts the target to the fully qualified b_2 type and passes it to that
                // type's own static b.
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b_2.b((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b_2) this.target);
                return;
            case 12:
                e.a((e) this.target);
                return;
            case 13:
                l_2.b((l_2) this.target);
                return;
            case 14:
                FullScreenAd.k((FullScreenAd) this.target);
                return;
            case 15:
                SmaatoRewardedVideoAdapter.a((SmaatoRewardedVideoAdapter) this.target);
                return;
            case 16:
                rc_2.b((rc_2) this.target);
                return;
            default:
                // Default branch: the target is treated as a VastElementView and passed to its
                // static e.
                VastElementView.e((VastElementView) this.target);
                return;
        }
    }
}
