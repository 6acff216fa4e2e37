package functions

import kotlinx.coroutines.CoroutineScope

/** A coroutine's body, whose result a Single emits. */
typealias SuspendBlock = suspend CoroutineScope.() -> Any
