package bu

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/** Each item of [source] turned into another by [mapper] (RxJava's map); the mapper takes the source's item type. */
class v_2<R>(private val source: ObservableSource<*>, private val mapper: (Nothing) -> R) : Observable<R>() {
    override fun subscribeActual(observer: Observer<in R>) {
        @Suppress("UNCHECKED_CAST")
        val map = mapper as (Any?) -> R
        Observable.wrap(source).map { map(it) }.subscribe(observer)
    }
}
