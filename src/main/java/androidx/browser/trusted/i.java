/*
 * Captures a type index plus two objects, so one Runnable class can carry any of twelve different
 * deferred two-argument calls. The fields are set once in the constructor and read in run. In
 * every branch b is the first argument and c the second, each cast to the type its call expects.
 * Any index outside 0 to 10 reaches the default branch.
 */
package androidx.browser.trusted;

import android.app.Activity;
import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.webkit.WebView;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.x5_2;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.ads.AdValue;
import com.inmobi.media.rc_2;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.ironsource.environment.thread.IronSourceThreadManager;

import futures.PendingOperation;

import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ConditionVariable;
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class i implements Runnable {
    /**
     * Selects the branch in run; nothing checks it against the stored objects, so a wrong value
     * gives a ClassCastException or a different call.
     */
    public final int a;
    /**
     * First argument of the chosen call, usually the object the helper acts on.
     */
    public final Object b;
    /**
     * Second argument of the chosen call, such as a Uri, WebView, Context or latch, depending on
     * the index.
     */
    public final Object c;

    /**
     * Takes the type first, unlike t_2, whose constructor puts the target before the type.
     */
    public i(int type, Object target, Object argument) {
        this.a = type;
        this.b = target;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The type index selects which deferred callback runs with the two captured values.
        switch (this.a) {
            case 0:
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) this.b, (Uri) this.c);
                break;
            case 1:
                DtbOmSdkSessionManager.i((DtbOmSdkSessionManager) this.b, (WebView) this.c);
                break;
            case 2:
                x5_2.m((x5_2) this.b, (MaxErrorImpl) this.c);
                break;
            case 3:
                // Here b holds a billing client version value and c the Context, so the first slot
                // is not an owning instance.
                InAppPurchaseAutoLogger.c((InAppPurchaseUtils.BillingClientVersion) this.b, (Context) this.c);
                break;
            case 4:
                DownloadHelper.f((DownloadHelper) this.b, (DownloadHelper.Callback) this.c);
                break;
            case 5:
                VideoRendererEventListener.EventDispatcher.g((VideoRendererEventListener.EventDispatcher) this.b, (DecoderCounters) this.c);
                break;
            case 6:
                PangleAdapter.c((PAGRewardedAd) this.b, (Activity) this.c);
                break;
            case 7:
                // Both values are plain types here: a task and a CountDownLatch handed to the
                // thread manager's static helper.
                IronSourceThreadManager.b((Runnable) this.b, (CountDownLatch) this.c);
                break;
            case 8:
                a_2.c_2.a((a_2.c_2) this.b, (AdValue) this.c);
                break;
            case 9:
                SimpleBasePlayer.I((SimpleBasePlayer) this.b, (PendingOperation) this.c);
                break;
            case 10:
                // The first slot holds an AudioTrack rather than an owner object, paired with a
                // ConditionVariable.
                DefaultAudioSink.a((AudioTrack) this.b, (ConditionVariable) this.c);
                break;
            default:
                // Default catches index 11 and every other unlisted value, negative ones included,
                // and casts c to a raw Map.
                rc_2.b((rc_2) this.b, (Map) this.c);
                break;
        }
    }
}
