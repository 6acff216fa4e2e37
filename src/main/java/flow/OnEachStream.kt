package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** kotlinx's onEach: [upstream]'s values, each handed to [action] first. */
class OnEachStream<T>(action: suspend (T) -> Unit, upstream: Flow<T>) : ValueStream<T>(upstream.onEach(action))
