package mu

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * RxKotlin's subscribers under the program's short names.
 */
object a_2 {

    /**
     * subscribeBy with [onError] and [onNext] given; [mask] marks the parameters left to their
     * defaults (2: onComplete).
     */
    @JvmStatic
    fun <T : Any> g(observable: Observable<T>, onError: (Throwable) -> Unit, onNext: (T) -> Unit, mask: Int): Disposable =
        observable.subscribeBy(onError = onError, onNext = onNext)

    /** subscribeBy on a Completable, with [onComplete] given. */
    @JvmStatic
    fun h(completable: Completable, onComplete: () -> Unit): Disposable = completable.subscribeBy(onComplete = onComplete)
}
