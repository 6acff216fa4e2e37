package app.consent.bits

import bu.i

import java.util.concurrent.atomic.AtomicBoolean

import xt.g

class DeferredEmitter {

    private val started = AtomicBoolean(false)
    private val subject = ou.d_2<Unit>()

    fun observe(): ot.a_2 {
        return if (started.get()) {
            g(i(subject))
        } else {
            xt.d_2.a
        }
    }

    /** Whether a run is under way; a caller that sets it starts one. */
    val isRunning: AtomicBoolean
        get() = started

    /** Completes when the run under way ends, or at once when none is (as it stands at subscription). */
    fun asCompletable(): ot.a_2 = ot.a_2(io.reactivex.Completable.defer { observe() })

    /** Ends the run under way. */
    fun complete() = reset()

    /**
     * started is cleared before the emit, so observe calls made after a reset return xt.d_2.a.
     */
    fun reset() {
        started.set(false)
        subject.b(Unit)
    }
}
