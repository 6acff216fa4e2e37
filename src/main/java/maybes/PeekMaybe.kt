package maybes

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Consumer

/** [source] that hands its value to [onSuccess] and its error to [onError] on the way (RxJava's MaybePeek). */
class PeekMaybe<T : Any>(
    private val source: MaybeSource<T>,
    private val onSuccess: Consumer<in T>,
    private val onError: Consumer<in Throwable>
) : Maybe<T>() {
    override fun subscribeActual(observer: MaybeObserver<in T>) =
        wrap(source).doOnSuccess(onSuccess).doOnError(onError).subscribe(observer)
}
