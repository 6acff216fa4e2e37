package ot

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** A Single ([source]) with RxJava's operators under the short names that the program calls. */
open class e<T>(private val source: SingleSource<T>) : Single<T>() {

    override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)

    /** Subscribes with a callback for the value and one for the error. */
    fun f(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>): Disposable = subscribe(onSuccess, onError)
}
