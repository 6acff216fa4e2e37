/*
 * Forwards only session state values equal to 101 from the source flow and drops all others, so
 * later stages run once per such state.
 */
package cachesize

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SessionFlow(
    private val source: Flow<Int>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(FilterCollector(collector))
    }

    private class FilterCollector(
        private val collector: FlowCollector<Int>
    ) : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            if (value == 101) {
                collector.emit(value)
            }
        }
    }
}
