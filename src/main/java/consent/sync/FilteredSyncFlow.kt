/*
 * Passes on from a session-state flow only values equal to 101, reading the sync setting again for
 * each value, so toggling it affects later values at once.
 */
package consent.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredSyncFlow(
    private val sessionFlow: Flow<Int>,
    private val syncManager: SyncManager
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        sessionFlow.collect { value ->
            // Only state 101 passes, and only while syncing is enabled
            if (value == 101 && syncManager.settings.shouldSync().get()) {
                collector.emit(value)
            }
        }
    }
}
