/*
 * Turns each Int from the source flow into Unit, keeping only the fact that a value arrived.
 */
package consent.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnitMappedFlow(
    private val source: Flow<Int>
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect { collector.emit(Unit) }
    }
}
