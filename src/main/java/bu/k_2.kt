package bu

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Predicate

/** The items of [source] that pass [predicate] (RxJava's filter). */
class k_2<T>(private val source: ObservableSource<T>, private val predicate: Predicate<in T>) : ot.j<T>(source) {

    /** The same with com.adjust.sdk.SwitchedCallback's test (androidx.room.k_2's kind 3), which is callbacks.Condition, not RxJava's. */
    constructor(source: ObservableSource<T>, test: com.adjust.sdk.SwitchedCallback) : this(source, Predicate<T> { test.test(it) })

    override fun subscribeActual(observer: Observer<in T>) {
        Observable.wrap(source).filter(predicate).subscribe(observer)
    }
}
