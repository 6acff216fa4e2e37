/*
 * Wraps a FirebaseAnalytics instance as a Callable, so that calling zze() on its field a can be
 * deferred and run through any API that accepts a Callable.
 */
package analytics.wrap;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final FirebaseAnalytics analytics;

    public AppInstanceIdCallable(FirebaseAnalytics firebaseAnalytics) {
        analytics = firebaseAnalytics;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        // The result of zze() is returned as a plain Object, and any exception it throws reaches
        // the caller of call().
        return analytics.a.zze();
    }
}
