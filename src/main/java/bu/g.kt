package bu

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * [source] that hands each item, its error and its completion to the given callbacks on the way
 * (RxJava's doOnEach); [q] subscribes to it.
 */
class g<T>(
    private val source: ObservableSource<T>,
    private val onNext: Consumer<in T>,
    private val onError: Consumer<in Throwable>,
    private val onComplete: Action
) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        Observable.wrap(source).doOnNext(onNext).doOnError(onError).doOnComplete(onComplete).subscribe(observer)
    }

    fun q(): Disposable = subscribe()

    /** The same, subscribed on [scheduler] (RxJava's subscribeOn). */
    fun u(scheduler: io.reactivex.Scheduler): g<T> = g(Observable.wrap(this).subscribeOn(scheduler), io.reactivex.internal.functions.Functions.emptyConsumer<Any?>(), io.reactivex.internal.functions.Functions.emptyConsumer<Any?>(), io.reactivex.internal.functions.Functions.EMPTY_ACTION)
}
