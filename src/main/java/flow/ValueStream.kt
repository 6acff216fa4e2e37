package flow

import kotlinx.coroutines.flow.Flow

/** A kotlinx Flow, under the name the program's Java code types its streams with. */
open class ValueStream<T>(flow: Flow<T>) : Flow<T> by flow
