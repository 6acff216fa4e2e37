package bu

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Predicate

/** The items of [source] that pass [predicate] (RxJava's filter). */
class k_2<T>(private val source: ObservableSource<T>, private val predicate: Predicate<in T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        Observable.wrap(source).filter(predicate).subscribe(observer)
    }
}
