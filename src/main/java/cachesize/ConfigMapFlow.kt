/*
 * Turns each session state value from the upstream flow into the tracker's config, discarding the
 * value itself.
 */
package cachesize

import app.cache.config.CacheSizeEventConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigMapFlow(
    private val source: SessionFlow,
    private val tracker: CacheSizeTracker
) : Flow<CacheSizeEventConfig> {

    override suspend fun collect(collector: FlowCollector<CacheSizeEventConfig>) {
        source.collect(ConfigMapCollector(collector, tracker))
    }

    private class ConfigMapCollector(
        private val collector: FlowCollector<CacheSizeEventConfig>,
        private val tracker: CacheSizeTracker
    ) : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            // Reads config at emit time, so a config swapped in through settings applies from the
            // next session event on.
            tracker.config.also { collector.emit(it) }
        }
    }
}
