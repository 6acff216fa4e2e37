package bu

import io.reactivex.Observable
import io.reactivex.ObservableSource

/** The first item of [source], or its error (RxJava's firstOrError). */
class i<T>(source: ObservableSource<T>) : ot.e<T>(Observable.wrap(source).firstOrError())
