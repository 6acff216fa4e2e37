/*
 * Packs a target object and a type index into one Runnable, so any of sixteen different deferred
 * calls can be handed to anything that accepts a Runnable. The constructor fixes both values, and
 * run reads them each time it executes. The target is cast to whatever type the chosen branch
 * needs. Each run makes exactly one call for the stored index.
 */
package androidx.activity;

import android.view.View;

import callbacks.IndexedConsumer;

import com.applovin.impl.sdk.j;
import com.applovin.impl.v4_2;
import com.facebook.appevents.codeless.CodelessManager;
import com.inmobi.media.I6;
import com.ironsource.adapters.vungle.rewardedvideo.VungleRewardedVideoAdapter;
import com.ironsource.m1_2;
import com.ironsource.ru_2;
import com.ironsource.u5_2;
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter$c;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.internal.omsdk.OMInjector;

public final class t_2 implements Runnable {
    /**
     * Branch selector read by run; values 0 to 14 pick a specific call, and every other value,
     * negative ones included, falls to the default I6 branch.
     */
    public final int a;
    /**
     * Receiver or argument for the selected call; it must match the type that branch casts to, or
     * run throws ClassCastException.
     */
    public final Object b;

    /**
     * The target comes first and the type second, the reverse of the field order.
     */
    public t_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The type index selects which deferred callback runs on the target.
        switch (this.a) {
            case 0:
                FullyDrawnReporter.a((FullyDrawnReporter) this.b);
                break;
            case 1:
                com.applovin.impl.adview.a_2.l((com.applovin.impl.adview.a_2) this.b);
                break;
            case 2:
                j.l((j) this.b);
                break;
            case 3:
                v4_2.b((v4_2) this.b);
                break;
            case 4:
                // Here the stored object is a String passed to CodelessManager.a rather than an
                // instance receiver.
                CodelessManager.a((String) this.b);
                break;
            case 5:
                m1_2.f((m1_2) this.b);
                break;
            case 6:
                ru_2.i((ru_2) this.b);
                break;
            case 7:
                u5_2.L((u5_2) this.b);
                break;
            case 8:
                // The target is a plain View handed to the tracker's static helper.
                OMVideoViewabilityTracker.a((View) this.b);
                break;
            case 9:
                LoadModuleDecoratorTimeout.a((LoadOperationState) this.b);
                break;
            case 10:
                BaseFullscreenAd$play$2.d((BaseFullscreenAd) this.b);
                break;
            case 11:
                OMInjector.a((OMInjector) this.b);
                break;
            case 12:
                ((MraidInteractor) this.b).handleVisibilityParamsCheck();
                break;
            case 13:
                VungleRewardedVideoAdapter.a((RewardedAd) this.b);
                break;
            case 14:
                VastVideoPlayerPresenter$c callback = (VastVideoPlayerPresenter$c) this.b;
                // Reads the player view through the enclosing presenter's reference and passes it
                // to Objects.onNotNull, together with an IndexedConsumer built on index 2.
                Objects.onNotNull((VastVideoAdPlayerView) callback.this$0.vastVideoPlayerViewReference.get(), new IndexedConsumer(2));
                break;
            default:
                // Reached for any index outside 0 to 14, so a wrong index becomes this call, or a
                // ClassCastException if the target is not an I6.
                I6.a((I6) this.b);
                break;
        }
    }
}
