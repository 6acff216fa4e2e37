package bu

import io.reactivex.Observable
import io.reactivex.ObservableSource

/** The items of [source], its identity hidden (RxJava's hide). */
class g0_2<T>(source: ObservableSource<T>) : ot.j<T>(Observable.wrap(source).hide())
