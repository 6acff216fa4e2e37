package singles

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleOnSubscribe

/** A Single made by [source] at each subscription (RxJava's Single.create). */
class CallableSingle<T : Any>(private val source: SingleOnSubscribe<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) = create(source).subscribe(observer)
}
