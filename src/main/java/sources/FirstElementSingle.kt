package sources

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver

import rx.ObservableUtils

/** The first item of an RxJava 2 [source], or its error, as an RxJava 3 Single (RxJava's firstOrError). */
class FirstElementSingle<T : Any>(private val source: io.reactivex.ObservableSource<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) = ObservableUtils.v3(source).firstOrError().subscribe(observer)
}
