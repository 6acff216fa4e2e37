/*
 * One class implements several single-method callback interfaces, and each callback becomes a
 * static call that takes the two stored objects as arguments. target and payload are stored
 * untyped and are cast only when a callback fires. The types given to the constructor must
 * therefore match the interface the instance is used through, or a ClassCastException occurs at
 * call time. kind matters only in invoke(), where it chooses among player analytics events; get(),
 * onBidTokenResult() and onComplete() ignore it.
 */
package app.delegates;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoBidTokenListener;

import io.bidmachine.utils.lazy.LazyValue;

import java.io.File;

public final class EventDispatcher implements FileDownloadTask.Callback, MolocoBidTokenListener, ListenerSet.Event, LazyValue, io.bidmachine.media3.common.util.ListenerSet.Event {
    /**
     * Chooses the branch in invoke(). Only 2, 3 and 5 are matched explicitly; every other value
     * takes the default branch.
     */
    public final int kind;
    /**
     * First argument handed to each static call. Its real type depends on the callback in use, for
     * example an EventTime for invoke() or a MolocoMediationAdapter for onBidTokenResult().
     */
    public final Object target;
    public final Object payload;

    public EventDispatcher(int i, Object obj, Object obj2) {
        kind = i;
        target = obj;
        payload = obj2;
    }

    /**
     * This method stores nothing, so each call to get() runs d_2.g again with the same two stored
     * objects.
     */
    @Override
    public Object get() {
        return io.bidmachine.c_2.d_2.g((io.bidmachine.c_2.d_2) target, (io.bidmachine.c_2) payload);
    }

    @Override
    public void invoke(Object obj) {
        // Example: kind 3, built with an exoplayer2 EventTime and DeviceInfo, calls
        // DefaultAnalyticsCollector.F with those two values and the listener passed to invoke().
        switch (kind) {
            case 2: {
                com.google.android.exoplayer2.analytics.AnalyticsListener listener = (com.google.android.exoplayer2.analytics.AnalyticsListener) obj;

                DefaultAnalyticsCollector.q((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) target,
                        (com.google.android.exoplayer2.source.MediaLoadData) payload, listener);
                return;
            }
            case 3: {
                com.google.android.exoplayer2.analytics.AnalyticsListener listener = (com.google.android.exoplayer2.analytics.AnalyticsListener) obj;

                DefaultAnalyticsCollector.F((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) target,
                        (com.google.android.exoplayer2.DeviceInfo) payload,
                        listener);
                return;
            }
            case 5: {
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener listener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;

                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.k((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) target,
                        (io.bidmachine.media3.common.Player.Commands) payload,
                        listener);
                return;
            }
            // Covers every kind other than 2, 3 and 5 and expects the bidmachine media3 types. An
            // instance built with exoplayer2 types and such a kind throws ClassCastException here.
            default: {
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener listener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;

                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.n((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) target,
                        (io.bidmachine.media3.common.DeviceInfo) payload,
                        listener);
                return;
            }
        }
    }

    /**
     * Passes the token string and error type, together with the stored adapter and signal
     * collection listener, to MolocoMediationAdapter.h.
     */
    @Override
    public void onBidTokenResult(String str, MolocoAdError.ErrorType errorType) {
        MolocoMediationAdapter.h((MolocoMediationAdapter) target, (MaxSignalCollectionListener) payload, str, errorType);
    }

    @Override
    public void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a((ModelManager.TaskHandler) target, (Model) payload, file);
    }
}
