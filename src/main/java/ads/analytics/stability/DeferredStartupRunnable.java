/*
 * RxJava Action that does one of two startup jobs, chosen by kind. Kind 0 installs a
 * CrashReportingHandler for the AppStartup source, and any other kind executes the EtsController's
 * scheduler job.
 */
package ads.analytics.stability;

import ets.EtsController;

import io.reactivex.functions.Action;

public final class DeferredStartupRunnable implements Action {
    public final int kind;
    public final Object source;

    public DeferredStartupRunnable(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Wraps the current default handler so crash details are reported first.
                Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                // The current default handler is read before the new one is set so that it can be
                // passed in for chaining. Each run adds one more wrapping layer.
                Thread.setDefaultUncaughtExceptionHandler(new CrashReportingHandler((AppStartup) this.source, defaultUncaughtExceptionHandler));
                return;
            default:
                ((EtsController) this.source).scheduler.job.execute();
                return;
        }
    }
}
