package analytics.ets.activity

import io.reactivex.Observable

import kotlinx.coroutines.rx2.asObservable

import lifecycle.ApplicationTracker

/** Whether the application is in the foreground (active), as the application tracker follows it. */
class IsActiveInteractor(private val tracker: ApplicationTracker) {

    class State(val isActive: Boolean)

    /** The state now, then each change. */
    fun observeState(): Observable<State> =
        tracker.isBackground(true).asObservable().map { State(it == 101) }
}
