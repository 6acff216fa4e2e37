package state

import kotlinx.coroutines.flow.MutableStateFlow

/** A value that changes, and its [current] state. */
class StateHolder(val current: MutableStateFlow<Any?>)
