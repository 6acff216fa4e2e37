package singles

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** The value of [source] turned into another by [mapper] (RxJava's Single.map). */
class RetrySingle<T : Any, R : Any>(private val source: SingleSource<T>, private val mapper: Function<in T, out R>) : Single<R>() {
    override fun subscribeActual(observer: SingleObserver<in R>) = wrap(source).map(mapper).subscribe(observer)
}
