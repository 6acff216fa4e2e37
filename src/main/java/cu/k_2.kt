package cu

import io.reactivex.Single
import io.reactivex.SingleSource

/** The value of [source] turned into another by [mapper] (RxJava's map). */
class k_2<T, R>(source: SingleSource<T>, mapper: (T) -> R) : ot.o_2<R>(Single.wrap(source).map { mapper(it) })
