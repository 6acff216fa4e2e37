package tv

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** kotlinx Flow under the short name the code uses. */
typealias l0<T> = Flow<T>

/** kotlinx StateFlow under the short name the code uses. */
typealias m1_2<T> = StateFlow<T>

/** kotlinx FlowCollector under the short name the code uses. */
typealias i<T> = FlowCollector<T>
