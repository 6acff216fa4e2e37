package consent

import kotlinx.coroutines.flow.StateFlow

/** A source of a state that its readers follow as a StateFlow. */
interface StateFlowSource<T> {

    val flow: StateFlow<T>
}
