package bu

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/** Each item of [source] turned into another by [mapper] (RxJava's map). */
class v_2<R>(private val source: ObservableSource<*>, private val mapper: (Any?) -> R) : Observable<R>() {

    override fun subscribeActual(observer: Observer<in R>) {
        Observable.wrap(source).map { mapper(it) }.subscribe(observer)
    }
}
