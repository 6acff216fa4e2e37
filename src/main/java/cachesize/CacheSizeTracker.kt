/*
 * Holds the current cache size event config and, when constructed, starts a pipeline on session
 * state changes in the app scope on the default dispatcher. Only state 101 passes, and each pass
 * is mapped to the config current at that moment. Disabled configs, and configs whose interval
 * does not divide the session id, are then dropped, and the rest trigger a snapshot.
 */
package cachesize

import app.cache.config.CacheSizeEventConfig
import app.coroutines.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import session.SessionTracker

internal class CacheSizeTracker(
    initialConfig: CacheSizeEventConfig,
    val sessionTracker: SessionTracker,
    val analytics: AnalyticsHolder,
    val cacheDirs: CacheDirectories
) {

    /**
     * Read anew on each session event, so replacing it changes later snapshots only.
     */
    var config: CacheSizeEventConfig = initialConfig

    /** [config] under the name that app.action.ListenerAdapter sets. */
    var settings: CacheSizeEventConfig
        get() = config
        set(value) {
            config = value
        }

    init {
        sessionTracker.sessionStateFlow()
            .run(::SessionFlow)
            .let { ConfigMapFlow(it, this) }
            .let { ConfigFilterFlow(it, this) }
            .onEach(SnapshotCoroutine(this)::snapshot)
            .launchIn(AppScope.scope + Dispatchers.Default)
    }
}
