package ou

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/**
 * An Rx PublishSubject under the program's short name: [b] hands a value to those observing now.
 */
class d_2<T : Any> : Observable<T>() {

    private val subject = PublishSubject.create<T>()

    fun b(value: T) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}
