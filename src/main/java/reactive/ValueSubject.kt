package reactive

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

/** A subject that keeps its last value (RxJava's BehaviorSubject). */
class ValueSubject<T : Any> : Observable<T>() {

    private val subject = BehaviorSubject.create<T>()

    val value: T?
        get() = subject.value

    fun onNext(value: T) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}
