/*
 * Adapts an Int flow into consent steps. For each upstream value it refreshes the region with a
 * short timeout, recomputes the step, stores it in the manager's stepSubject and passes it
 * downstream.
 */
package consent2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.await
import synclog.SyncLoggerHolder
import java.util.concurrent.TimeUnit
import java.util.logging.Level

/**
 * Cold: every collect starts a new collection of upstream with a fresh Emitter.
 */
class RegionFlow(private val upstream: Flow<Int>, private val manager: ConsentManagerImpl) : Flow<ConsentScreenState> {
    override suspend fun collect(collector: FlowCollector<ConsentScreenState>) {
        upstream.collect(Emitter(collector, manager))
    }

    /**
     * Receives the upstream Int values. The values themselves are ignored; each one only triggers
     * a refresh.
     */
    class Emitter(
        private val collector: FlowCollector<ConsentScreenState>,
        private val manager: ConsentManagerImpl,
    ) : FlowCollector<Int> {
        /**
         * Suspends until the region request ends, times out after 1000 ms or fails. A successful
         * reply also updates the identification IDs before the step is computed.
         */
        override suspend fun emit(value: Int) {
            val logger = SyncLoggerHolder.logger
            val level = Level.FINE
            if (logger.enabled) {
                logger.delegate.log(level, "[ConsentManager] try update region with timeout=1000ms")
            }
            // Region update failures and timeouts are ignored; the step is computed either way.
            manager.regionManager.requestRegion()
                .timeout(1000L, TimeUnit.MILLISECONDS)
                .doOnSuccess { manager.updateIdentificationIds() }
                .ignoreElement()
                .onErrorComplete()
                .await()
            // The step is pushed to stepSubject before it is emitted downstream, so readers of the
            // subject see it no later than this collector does.
            val consentState = manager.getConsentStep()
            manager.stepSubject.onNext(consentState)
            collector.emit(consentState)
            return
        }
    }
}
