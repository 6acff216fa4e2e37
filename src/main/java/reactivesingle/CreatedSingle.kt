package reactivesingle

import io.reactivex.Scheduler
import reactive.SingleSubscription

/** A Single made by [source] (RxJava's Single.create), handed on to cu.c_2 under the names that app.action calls. */
class CreatedSingle<T : Any>(source: SingleSubscription<T>) : ot.o_2<T>(cu.c_2(object : ot.q_2<T> {
    override fun b(emitter: cu.c_2.a_2<T>) = source.subscribeSingle(Emitter(emitter))
})) {

    /** Subscribes to the source on [scheduler] (RxJava's subscribeOn). */
    fun subscribeOnScheduler(scheduler: Scheduler): ot.o_2<T> = h(scheduler)

    class Emitter<T : Any>(private val emitter: cu.c_2.a_2<T>) {
        fun emitSuccess(value: T) = emitter.b(value)

        fun emitError(error: Throwable) = emitter.a(error)

        val isDisposed: Boolean
            get() = emitter.isDisposed
    }
}
