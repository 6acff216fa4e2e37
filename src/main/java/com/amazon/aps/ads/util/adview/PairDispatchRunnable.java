/*
 * Bundles a target, one argument and an action code into a Runnable for deferred execution. Each
 * code selects one call and casts target and argument to that call's types. Code 7 differs from
 * the rest: it updates a shared value in the crash-reporting metadata under a lock. It then hands
 * persistence to a background worker only when the value actually changed.
 */
package com.amazon.aps.ads.util.adview;

import android.util.Pair;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.work.impl.background.systemalarm.b_2;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.NativeCrashReporter;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.g8_2;
import com.ironsource.zk_2;
import com.unity3d.mediation.LevelPlayAdInfo;

import crashreport.CrashReporting;

import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.rendering.ad.view.AdView;

import java.util.concurrent.atomic.AtomicMarkableReference;

import metadata.MetadataStore;
import metadata.ValueSanitizer;

public final class PairDispatchRunnable implements Runnable {
    public final int action;
    public final Object argument;
    public final Object target;

    /**
     * Argument order is action, target, argument. The second constructor below fills these in for
     * action 4 from a different order.
     */
    public PairDispatchRunnable(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    // Runs the deferred call selected by action with the target and its argument.
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                i.f((i) this.target, (String) this.argument);
                return;
            }
            case 1: {
                MaxFullscreenAdImpl.e((MaxFullscreenAdImpl) this.target, (String) this.argument);
                return;
            }
            case 2: {
                NativeCrashReporter.a((NativeCrashReporter) this.target, (com.applovin.impl.sdk.g.b_2) this.argument);
                return;
            }
            case 3: {
                zk_2.m((zk_2) this.target, (LevelPlayAdInfo) this.argument);
                return;
            }
            case 4: {
                // Unlike the other cases, the String is the argument and the Violation is the
                // target.
                FragmentStrictMode.a((String) this.argument, (Violation) this.target);
                return;
            }
            case 5: {
                MediaSourceList.a_2.d((MediaSourceList.a_2) this.target, (Pair) this.argument);
                return;
            }
            case 6: {
                AudioRendererEventListener.EventDispatcher.j((AudioRendererEventListener.EventDispatcher) this.target, (DecoderCounters) this.argument);
                return;
            }
            case 7: {
                CrashReporting reporting = (CrashReporting) this.target;
                String value = (String) this.argument;
                MetadataStore store = reporting.core.metadata;
                // The value is passed through ValueSanitizer with 1024 as its first argument
                // before it is compared. Equality is therefore judged on the sanitized form.
                String sanitized = ValueSanitizer.sanitize(1024, value);
                AtomicMarkableReference<String> currentValue = store.currentValue;
                // The lock turns read, compare and set into one step, so two concurrent runs with
                // the same new value cannot both see it as changed.
                synchronized (currentValue) {
                    String previous = store.currentValue.getReference();
                    // Nothing to store when the value has not changed.
                    if (sanitized == null ? previous == null : sanitized.equals(previous)) {
                        return;
                    }
                    // Marking the reference true flags the stored value as changed.
                    store.currentValue.set(sanitized, true);
                }
                // Persistence runs on the background worker after the lock is released, so the
                // lock is not held during that work.
                store.workers.backgroundWorker.submit(new b_2(store, 11));
                return;
            }
            case 8: {
                AdView.u((AdView) this.target, (io.bidmachine.rendering.model.Error) this.argument);
                return;
            }
            // Codes 9 and above come here and expect a g8_2 target with an AdMetaInfo argument.
            default: {
                g8_2.z((g8_2) this.target, (AdMetaInfo) this.argument);
                return;
            }
        }
    }

    /**
     * Shortcut for action 4. The String comes first and the Violation becomes the target, matching
     * the cast order in case 4.
     */
    public PairDispatchRunnable(String argument, Violation violation) {
        this.action = 4;
        this.argument = argument;
        this.target = violation;
    }
}
