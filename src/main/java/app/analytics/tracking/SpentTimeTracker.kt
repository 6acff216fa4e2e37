/*
 * Drives spent-time tracking from two streams, both started once in the constructor. Session
 * states reduced to an on/off flag feed SpentTimeCollector, and stored spent-time values feed the
 * milestone events of CallbackInvoker kind 0.
 */
package app.analytics.tracking

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import app.config.SpentTimeStore
import app.coroutines3.CoroutineScopes

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import session.SessionTracker
import io.reactivex.internal.functions.Functions

class SpentTimeTracker(
    sessionTracker: SessionTracker,
    val timeStorage: SpentTimeStore,
    val traceUtils: TraceUtils
) {
    @JvmField
    var timerSubscription: Disposable? = null

    init {
        MappedFlow(sessionTracker.sessionStateFlow())
            .distinctUntilChanged()
            .onEach(SpentTimeCollector(this)::invoke)
            .launchIn(CoroutineScopes.ioScope)

        timeStorage.observeSpentTime().observeOn(Schedulers.computation()).hide()
            .subscribe(ActionConsumer(CallbackInvoker(this, 0), 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }
}
