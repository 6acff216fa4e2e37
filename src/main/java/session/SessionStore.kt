package session

import io.reactivex.Observable

import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asObservable

/**
 * The session states of [tracker] for Rx readers: the current one, then each new one.
 */
class SessionStore(tracker: SessionTracker) {

    val stateChanges: Observable<Int> =
        tracker.sessionStateFlow().onStart { emit(tracker.session.state) }.asObservable().replay(1).autoConnect()
}
