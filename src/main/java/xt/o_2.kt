package xt

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.functions.Predicate

/** [source], ending without error when [predicate] accepts its error (RxJava's onErrorComplete). */
class o_2(private val source: CompletableSource, private val predicate: Predicate<in Throwable>) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) =
        Completable.wrap(source).onErrorComplete(predicate).subscribe(observer)
}
