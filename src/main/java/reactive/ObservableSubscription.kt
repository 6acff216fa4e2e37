package reactive

import reactiveobservable.CreatedObservable

/** What a [CreatedObservable] does when subscribed (RxJava's ObservableOnSubscribe). */
interface ObservableSubscription<T : Any> {
    fun subscribeObservable(emitter: CreatedObservable.Emitter<T>)
}
