package singles

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource

/** The Single that [mapper] makes of the value of [source], in its place (RxJava's Single.flatMap). */
class FlatMapSingle<T : Any>(private val source: SingleSource<T>, private val mapper: functions.ValueFunction<in T, out Any?>) : Single<Any>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in Any>) =
        wrap(source).flatMap { mapper.apply(it) as SingleSource<Any> }.subscribe(observer)
}
