package ads.analytics.stability;

import app.coroutines3.CoroutineScopes;

import context.ContextElement;

import coroutines.DispatcherSet;
import coroutines.Scopes;

import flow.OnEachStream;
import flow.Streams;
import flow.ValueStream;

import io.reactivex.functions.Action;

/**
 * Task that subscribes to the owner's count stream and feeds each mapped value to a collector for
 * as long as the application scope lives.
 */
public final class StartupRunnable implements Action {
    public final AppStartup owner;

    public StartupRunnable(AppStartup appStartup) {
        this.owner = appStartup;
    }

    @Override
    public final void run() {
        // Collects the observed counts on the application scope.
        AppStartup appStartup = this.owner;
        ValueStream<Integer> counts = appStartup.countSource.observe(true);
        ValueStream mapped = Streams.transform(new MappedStream(counts));
        StartupCollector collector = new StartupCollector(appStartup, null);
        OnEachStream onEach = new OnEachStream(collector, mapped);
        ContextElement mainContext = CoroutineScopes.mainContext;
        // The collection is bound to the application scope with the default dispatcher context
        // added, so it outlives this task's own run call.
        Streams.collectIn(onEach, Scopes.plus(CoroutineScopes.appScope, DispatcherSet.defaultContext));
    }
}
