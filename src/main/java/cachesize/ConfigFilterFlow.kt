/*
 * Forwards a config only when it is enabled and the current session id is a multiple of its
 * interval, so snapshots run once every interval sessions.
 */
package cachesize

import app.cache.config.CacheSizeEventConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigFilterFlow(
    private val source: ConfigMapFlow,
    private val tracker: CacheSizeTracker
) : Flow<CacheSizeEventConfig> {

    override suspend fun collect(collector: FlowCollector<CacheSizeEventConfig>) {
        source.collect(ConfigFilterCollector(collector, tracker))
    }

    private class ConfigFilterCollector(
        private val collector: FlowCollector<CacheSizeEventConfig>,
        private val tracker: CacheSizeTracker
    ) : FlowCollector<CacheSizeEventConfig> {

        override suspend fun emit(value: CacheSizeEventConfig) {
            // With interval 5, session ids 5 and 10 pass, while 7 is dropped.
            if (value.isEnabled && tracker.sessionTracker.session.id % value.interval == 0) {
                collector.emit(value)
            }
        }
    }
}
