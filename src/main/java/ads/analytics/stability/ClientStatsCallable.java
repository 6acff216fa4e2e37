/*
 * Callable that reads the owning AppStartup's stats and returns stats.snapshot() each time it is
 * called, so the snapshot can be taken on whatever executor runs it.
 */
package ads.analytics.stability;

import java.util.concurrent.Callable;

public final class ClientStatsCallable implements Callable {
    public final AppStartup owner;

    public ClientStatsCallable(AppStartup appStartup) {
        this.owner = appStartup;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.owner.stats.snapshot();
    }
}
