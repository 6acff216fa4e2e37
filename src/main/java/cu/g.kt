package cu

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * [source] that hands its value to [onSuccess] on the way (RxJava's doOnSuccess); [e] subscribes
 * to it.
 */
class g<T>(private val source: SingleSource<T>, private val onSuccess: Consumer<in T>) : Single<T>() {

    override fun subscribeActual(observer: SingleObserver<in T>) {
        Single.wrap(source).doOnSuccess(onSuccess).subscribe(observer)
    }

    fun e(): Disposable = subscribe()
}
