package reactivesingle

import io.reactivex.Scheduler
import io.reactivex.Single
import reactive.SingleSubscription

/** A Single made by [source] (RxJava's Single.create), handed on to QuietSingle under the names that app.action calls. */
class CreatedSingle<T : Any>(source: SingleSubscription<T>) : QuietSingle<T>(object : QuietSingleSource<T> {
    override fun subscribe(emitter: QuietSingle.Emitter<T>) = source.subscribeSingle(Emitter(emitter))
}) {

    /** Subscribes to the source on [scheduler] (RxJava's subscribeOn). */
    fun subscribeOnScheduler(scheduler: Scheduler): Single<T> = subscribeOn(scheduler)

    class Emitter<T : Any>(private val emitter: QuietSingle.Emitter<T>) {
        fun emitSuccess(value: T) = emitter.onSuccess(value)

        fun emitError(error: Throwable) = emitter.tryOnError(error)

        val isDisposed: Boolean
            get() = emitter.isDisposed
    }
}
