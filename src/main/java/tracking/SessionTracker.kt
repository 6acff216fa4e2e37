package tracking

import app.coroutines.AppScope

import time.TimeProvider

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The session as the banner load cycles see it: how long the current one has lasted ([session]),
 * and how many cycles found no banner in it ([noFills]).
 */
class SessionTracker(sessions: session.SessionTracker, private val clock: TimeProvider) {

    @Volatile
    private var startedAt = clock.now()

    @Volatile
    var noFills = 0
        private set

    val session: Current
        get() = Current(clock.now() - startedAt)

    init {
        sessions.sessionStateFlow().onEach { state ->
            if (state == 101) {
                startedAt = clock.now()
                noFills = 0
            }
        }.launchIn(AppScope.scope)
    }

    fun onNoFill() {
        noFills++
    }

    /** The current session: its [duration] so far, in ms. */
    data class Current(val duration: Long)
}
