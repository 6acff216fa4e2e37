package bu

import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.Callable

/** Each item of [source] folded into the one before, from the seed that [seed] gives (RxJava's scanWith). */
class f0_2<T : Any, R : Any>(source: ObservableSource<T>, seed: Callable<R>, accumulator: (R, T) -> R) :
    ot.j<R>(Observable.wrap(source).scanWith(seed) { acc, item -> accumulator(acc, item) })
