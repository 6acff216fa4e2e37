package app.consent.bits

import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean

class DeferredEmitter {

    private val started = AtomicBoolean(false)
    private val subject = PublishSubject.create<Unit>()

    fun observe(): Completable {
        return if (started.get()) {
            subject.firstOrError().ignoreElement()
        } else {
            Completable.complete()
        }
    }

    /** Whether a run is under way; a caller that sets it starts one. */
    val isRunning: AtomicBoolean
        get() = started

    /** Completes when the run under way ends, or at once when none is (as it stands at subscription). */
    fun asCompletable(): Completable = Completable.defer { observe() }

    /** Ends the run under way. */
    fun complete() = reset()

    /**
     * started is cleared before the emit, so observe calls made after a reset complete at once.
     */
    fun reset() {
        started.set(false)
        subject.onNext(Unit)
    }
}
