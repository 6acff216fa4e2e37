/*
 * Passes on only the session-started state 101 from a flow of session states, the same as filter {
 * it == 101 }. Each collect collects the source anew through a fresh FilteredFlowCollector, which
 * forwards matching values to the caller's collector.
 */
package analytics.ets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredIntFlow(
    private val source: Flow<Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(
            FilteredIntFlow.FilteredFlowCollector(
                collector
            )
        )
    }

    class FilteredFlowCollector(
        private val target: FlowCollector<Int>
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // only the session-started state (101) passes
            if(value == 101) {
                target.emit(value)
            }
        }
    }
}
