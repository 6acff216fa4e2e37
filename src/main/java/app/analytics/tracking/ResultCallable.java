package app.analytics.tracking;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.room.InvalidationTracker;

import com.ogury.ad.internal.d8_2;

import functions.NullaryFunction;

import java.util.concurrent.TimeUnit;

import results.NoResult;

import schedulers.SchedulerPool;

import streamdefaults.StreamDefaults;

import streams.PurposeItemData;
import streams.SyncSource;

/**
 * Runs one deferred action chosen by kind. The source must be of the type that branch casts to, or
 * invoke throws ClassCastException.
 */
public final class ResultCallable implements NullaryFunction {
    public final int kind;
    public final Object source;

    public ResultCallable(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    SpentTimeTracker spentTimeTracker = (SpentTimeTracker) this.source;
                    PurposeItemData scheduler = SchedulerPool.background;
                    // Both timing arguments are 10 seconds, and ticks are delivered on the same
                    // background scheduler they run on.
                    SyncSource syncSource = SyncSource.periodic(10L, 10L, TimeUnit.SECONDS, scheduler).deliverOn(scheduler);
                    ActionCallback actionCallback = new ActionCallback(spentTimeTracker, 0);
                    // The handle is stored on the tracker, and calling this branch again
                    // overwrites it.
                    spentTimeTracker.timerSubscription = syncSource.subscribe(new EventConsumer(actionCallback, 0), StreamDefaults.errorHandler, StreamDefaults.completeAction);
                    return NoResult.INSTANCE;
                case 1:
                    return InvalidationTracker.a((InvalidationTracker) this.source);
                case 2:
                    return d8_2.m((d8_2) this.source);
                default:
                    int sdkVersion = Build.VERSION.SDK_INT;
                    Application application = (Application) this.source;
                    // On API 33 and above the flags come as PackageInfoFlags, and below that a plain
                    // int flag is passed. Either way only firstInstallTime is returned, in
                    // milliseconds since the epoch.
                    return (sdkVersion >= 33 ? application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.PackageInfoFlags.of(4096L)) : application.getPackageManager().getPackageInfo(application.getPackageName(), 4096)).firstInstallTime;
            }
        } catch (Throwable thrown) {
            // Any failure, including the checked NameNotFoundException, propagates unchanged
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from getPackageInfo) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
