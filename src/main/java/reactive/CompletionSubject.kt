package reactive

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.subjects.MaybeSubject

/** A subject that ends once, with a value or without (RxJava's MaybeSubject). */
class CompletionSubject<T : Any> : Maybe<T>() {

    private val subject = MaybeSubject.create<T>()

    fun onSuccess(value: T) = subject.onSuccess(value)

    fun onComplete() = subject.onComplete()

    override fun subscribeActual(observer: MaybeObserver<in T>) = subject.subscribe(observer)
}
