package cu

import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * A Single made by [onSubscribe] (RxJava's Single.create); what it throws is its error, dropped
 * like the emitter's errors once the subscriber has gone.
 */
class c_2<T : Any>(onSubscribe: ot.q_2<T>) : ot.o_2<T>(Single.create { emitter ->
    try {
        onSubscribe.b(a_2(emitter))
    } catch (e: Throwable) {
        emitter.tryOnError(e)
    }
}) {

    /** The emitter: [b] the value, [a] the error. */
    class a_2<T : Any>(private val emitter: SingleEmitter<T>) {
        fun a(error: Throwable) {
            emitter.tryOnError(error)
        }

        fun b(value: T) = emitter.onSuccess(value)

        val isDisposed: Boolean
            get() = emitter.isDisposed
    }
}
