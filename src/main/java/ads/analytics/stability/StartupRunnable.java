/*
 * Action that starts watching counts from the startup object's countSource. It observes the flow
 * with true, wraps it in MappedStream and drops repeated values. It then runs StartupCollector on
 * each value and launches the collection on AppScope plus the Default dispatcher.
 */
package ads.analytics.stability;

import app.coroutines.AppScope;

import io.reactivex.functions.Action;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class StartupRunnable implements Action {
    public final AppStartup owner;

    public StartupRunnable(AppStartup appStartup) {
        this.owner = appStartup;
    }

    @Override
    public final void run() {
        // Collects the observed counts on the application scope.
        AppStartup appStartup = this.owner;
        Flow<Integer> counts = appStartup.countSource.observe(true);
        // distinctUntilChanged drops only consecutive repeats. For example, mapped values 3, 3, 4,
        // 3 reach the collector as 3, 4, 3.
        Flow<Integer> mapped = FlowKt.distinctUntilChanged(new MappedStream(counts));
        StartupCollector collector = new StartupCollector(appStartup, null);
        Flow<Integer> onEach = FlowKt.onEach(mapped, collector);
        // launchIn returns at once, and the returned Job is not kept. Collection continues on a
        // background thread for as long as AppScope.scope is active.
        FlowKt.launchIn(onEach, CoroutineScopeKt.plus(AppScope.scope, Dispatchers.getDefault()));
    }
}
