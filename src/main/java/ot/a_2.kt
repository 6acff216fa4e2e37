package ot

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

/** A Completable ([source]) with RxJava's operators under the short names that the program calls. */
open class a_2(private val source: CompletableSource) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) = source.subscribe(observer)

    /** Then [next], once this one has completed (RxJava's andThen). */
    fun c(next: CompletableSource): a_2 = a_2(andThen(next))

    /** Subscribes to the source on [scheduler] (RxJava's subscribeOn). */
    fun i(scheduler: Scheduler): a_2 = a_2(subscribeOn(scheduler))

    /** With [onComplete] told the completion (RxJava's doOnComplete). */
    fun e(onComplete: io.reactivex.functions.Action): a_2 = a_2(doOnComplete(onComplete))

    /** Waits for the source to complete (RxJava's blockingAwait). */
    fun d() = blockingAwait()

    /** Subscribes, dropping the error. */
    fun g(): Disposable = subscribe({ }, { })
}
