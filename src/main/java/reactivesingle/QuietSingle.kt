package reactivesingle

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver

/**
 * A Single made by [onSubscribe] (like RxJava's Single.create); what it throws is its error, dropped
 * like the emitter's errors once the subscriber has gone.
 */
open class QuietSingle<T : Any>(onSubscribe: QuietSingleSource<T>) : Single<T>() {

    private val source: Single<T> = Single.create { emitter ->
        try {
            onSubscribe.subscribe(Emitter(emitter))
        } catch (e: Throwable) {
            emitter.tryOnError(e)
        }
    }

    override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)

    /** The emitter: [onSuccess] the value, [tryOnError] the error (dropped once the subscriber has gone). */
    class Emitter<T : Any>(private val emitter: SingleEmitter<T>) {
        fun tryOnError(error: Throwable) {
            emitter.tryOnError(error)
        }

        fun onSuccess(value: T) = emitter.onSuccess(value)

        val isDisposed: Boolean
            get() = emitter.isDisposed
    }
}
