/*
 * Deferred dispatch: a kind code with a target and an argument is kept in final fields, and at
 * run() time the kind selects which static handler receives them after casting. Kinds 0 to 6 have
 * their own handlers, and any other value runs AdQualityViolationReporter.a. Casts happen only
 * inside run(), so a wrong pairing of kind and objects surfaces as ClassCastException when the
 * task executes, not when it is built.
 */
package androidx.work.impl.constraints.trackers;

import android.content.Context;

import com.applovin.impl.h2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.facebook.FacebookSdk;
import com.inmobi.media.nc_2;
import com.ironsource.rl;
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;

import java.util.List;

// Runs one of several deferred callbacks, picked by kind.
public final class ConstraintTrackerTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ConstraintTrackerTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The list stored as target is passed first and the tracker stored as argument
                // second.
                ConstraintTracker.a((List) this.target, (ConstraintTracker) this.argument);
                return;
            case 1:
                h2_2.a((h2_2) this.target, (Context) this.argument);
                return;
            case 2:
                MaxFullscreenAdImpl.f((MaxFullscreenAdImpl) this.target, (String) this.argument);
                return;
            case 3:
                FacebookSdk.d((Context) this.target, (String) this.argument);
                return;
            case 4:
                rl.e((rl) this.target, (Runnable) this.argument);
                return;
            case 5:
                BiddingBaseManager.a((BiddingBaseManager) this.target, (BiddingSignals) this.argument);
                return;
            case 6:
                // The argument is passed without a cast, so this case accepts any object.
                nc_2.a((nc_2) this.target, this.argument);
                return;
            default:
                AdQualityViolationReporter.a((AdQualityViolationReporter) this.target, (String) this.argument);
                return;
        }
    }
}
