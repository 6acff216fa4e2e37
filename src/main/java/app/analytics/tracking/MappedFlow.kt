/*
 * Maps each Int emitted upstream to a Boolean as it is collected, without buffering.
 */
package app.analytics.tracking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val upstream: Flow<Int>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MappedFlowCollector(collector))
    }

    class MappedFlowCollector(private val downstream: FlowCollector<Boolean>) :
        FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Only 101 and 103 map to true; any other value, such as 102, maps to false.
            val flag = value == 101 || value == 103
            return downstream.emit(flag)
        }
    }
}
