package cu

import io.reactivex.Single
import io.reactivex.SingleSource

/** [source] that hands its error to [onError] on the way (RxJava's doOnError). */
class f<T>(source: SingleSource<T>, onError: (Throwable) -> Unit) : ot.o_2<T>(Single.wrap(source).doOnError { onError(it) })
