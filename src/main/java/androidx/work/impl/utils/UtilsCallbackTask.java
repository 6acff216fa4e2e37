/*
 * Deferred callback runner: a kind code with a target and an argument is stored at construction,
 * and run() casts them for that kind and calls one handler. Kinds 0 to 9 have their own cases, and
 * every other kind runs q1_2.a. Most cases forward to a static method, while case 6 calls
 * initialize on the target with a settings source and case 7 completes a task from a deferred
 * computation. Casts wait until run(), so a mismatch between kind and objects throws
 * ClassCastException only when the task runs.
 */
package androidx.work.impl.utils;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import com.applovin.impl.sdk.j;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.gps.ara.GpsAraTriggersManager;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.V0;
import com.inmobi.media.q1_2;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.VungleError;

import crashreport.CrashReportCore;

import crashsettings.SettingsSource;

import deferred.DeferredValue;

// Runs one of several deferred callbacks, picked by kind.
public final class UtilsCallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public UtilsCallbackTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                WorkForegroundRunnable.a((WorkForegroundRunnable) this.target, (SettableFuture) this.argument);
                return;
            case 1:
                j.t((j) this.target, (AppLovinSdk.SdkInitializationListener) this.argument);
                return;
            case 2:
                // In this case the target is a String rather than an object the call acts on.
                GpsAraTriggersManager.a((String) this.target, (AppEvent) this.argument);
                return;
            case 3:
                VideoRendererEventListener.EventDispatcher.c((VideoRendererEventListener.EventDispatcher) this.target, (DecoderCounters) this.argument);
                return;
            case 4:
                ShowOperationState.b((ShowOperationState) this.target, (String) this.argument);
                return;
            case 5:
                NativeAd$adPlayCallback$1.c((NativeAd) this.target, (VungleError) this.argument);
                return;
            case 6:
                ((CrashReportCore) this.target).initialize((SettingsSource) this.argument);
                return;
            case 7:
                // Bridges a DeferredValue into a TaskCompletionSource: the computed value becomes
                // the task result, and an Exception thrown by compute() becomes the task failure
                // instead of escaping run().
                DeferredValue deferredValue = (DeferredValue) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                try {
                    taskCompletionSource.setResult(deferredValue.compute());
                    return;
                } catch (Exception e) {
                    // Throwables that are not Exceptions, such as OutOfMemoryError, are not caught
                    // and propagate out of run().
                    taskCompletionSource.setException(e);
                    return;
                }
            case 8:
                RewardedAdEventListenerNotifications.i((RewardedAdEventListenerNotifications) this.target, (Consumer) this.argument);
                return;
            case 9:
                V0.a((Context) this.target, (V0) this.argument);
                return;
            default:
                q1_2.a((q1_2) this.target, (AdMetaInfo) this.argument);
                return;
        }
    }
}
