/*
 * Runs one of four deferred jobs chosen by kind, with source holding the object that job needs.
 * Kind 0 starts a repeating timer for a SpentTimeTracker, kinds 1 and 2 hand the source to a
 * static method and return its result, and any other kind reads the app's first install time. Any
 * throwable, checked ones included, leaves invoke as it was thrown, through sneakyThrow.
 */
package app.analytics.tracking;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.room.InvalidationTracker;

import com.ogury.ad.internal.d8_2;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.TimeUnit;


public final class ResultCallable implements Function0<Object> {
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
                    Scheduler scheduler = Schedulers.computation();
                    // This emits a Long every 10 seconds, the first one 10 seconds after
                    // subscribing, and delivers on the same computation scheduler. For example, 35
                    // seconds after subscribing, ticks 0, 1 and 2 have arrived.
                    Observable<Long> ticks = Observable.interval(10L, 10L, TimeUnit.SECONDS, scheduler).observeOn(scheduler);
                    ActionCallback actionCallback = new ActionCallback(spentTimeTracker, 0);
                    // The Disposable is stored on the tracker so that the ticks can be stopped
                    // from there. Each tick passes through EventConsumer kind 0 to an
                    // ActionCallback of kind 0 that wraps the tracker, and errors go to RxJava's
                    // missing-error handler.
                    spentTimeTracker.timerSubscription = ticks.subscribe(new EventConsumer(actionCallback, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                    return Unit.INSTANCE;
                case 1:
                    // This passes the tracker to the static a and returns whatever that gives.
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
            // sneakyThrow never returns. The throw keyword in front of it only lets the method end
            // here without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from getPackageInfo) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
