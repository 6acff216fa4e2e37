package session

import kotlinx.coroutines.flow.Flow

/**
 * The application's sessions: the current one and the changes of its state.
 */
interface SessionTracker {

    val session: Session

    /** Each new state of the session from now on: 101 started, 102 may_stop, 103 merged, 104 stopped. */
    fun sessionStateFlow(): Flow<Int>

    /** The same states, under the name the event server module reads. */
    fun sessionFlow(): Flow<Int> = sessionStateFlow()
}
