package bu

import io.reactivex.Observable
import io.reactivex.ObservableSource

/** The items of the sources that [mapper] gives for each item of [source] (RxJava's flatMap). */
class o_2<T, R>(source: ObservableSource<T>, mapper: (T) -> ObservableSource<R>) :
    ot.j<R>(Observable.wrap(source).flatMap { mapper(it) })
