package ot

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

/**
 * An Observable ([source]) with RxJava's operators under the short names that the program calls.
 */
open class j<T>(private val source: ObservableSource<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) = source.subscribe(observer)

    /** Subscribes with a callback for each item, one for the error and one for the end. */
    fun s(onNext: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action): Disposable =
        subscribe(onNext, onError, onComplete)

    /** Subscribes with a callback for each item. */
    fun r(onNext: Consumer<in T>): Disposable = subscribe(onNext)

    /** The same items, handed on on [scheduler] (RxJava's observeOn). */
    fun o(scheduler: Scheduler): j<T> = j(observeOn(scheduler))

    /** Drops each item equal to the one before (RxJava's distinctUntilChanged). */
    fun j(): j<T> = j(distinctUntilChanged())

    /** Ends with [item] in place of an error (RxJava's onErrorReturnItem). */
    fun p(item: T): j<T> = j(onErrorReturnItem(item))

    /** The items of the sources that [mapper] gives for each item, [maxConcurrency] at a time (RxJava's flatMap). */
    fun k(mapper: io.reactivex.functions.Function<Any?, Any?>, maxConcurrency: Int): j<Any> =
        j(flatMap<Any>({ item: T -> @Suppress("UNCHECKED_CAST") (mapper.apply(item as Any) as ObservableSource<Any>) }, maxConcurrency))

    companion object {
        /** Each latest pair of [a]'s and [b]'s items, combined (RxJava's combineLatest). */
        @JvmStatic
        fun <A : Any, B : Any, R : Any> g(a: ObservableSource<A>, b: ObservableSource<B>, combiner: (A, B) -> R): j<R> =
            j(combineLatest(a, b, io.reactivex.functions.BiFunction<A, B, R> { x, y -> combiner(x, y) }))

        /** The value that [callable] returns, at each subscription (RxJava's fromCallable). */
        @JvmStatic
        fun <T> h(callable: java.util.concurrent.Callable<T>): j<T> = j(fromCallable(callable))

        /** The given items, in order (RxJava's fromArray). */
        @JvmStatic
        fun <T : Any> l(vararg items: T): j<T> = j(fromArray(*items))


        /** Counts up from 0 after [initialDelay], then every [period] (RxJava's interval). */
        @JvmStatic
        fun m(initialDelay: Long, period: Long, unit: TimeUnit, scheduler: Scheduler): j<Long> =
            j(interval(initialDelay, period, unit, scheduler))
    }
}
