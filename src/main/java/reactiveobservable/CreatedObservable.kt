package reactiveobservable

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import reactive.ObservableSubscription

/** An Observable made by [source] (RxJava's Observable.create), under the names that app.action calls. */
class CreatedObservable<T : Any>(source: ObservableSubscription<T>) : Observable<T>() {

    private val created: Observable<T> = Observable.create { emitter -> source.subscribeObservable(Emitter(emitter)) }

    override fun subscribeActual(observer: Observer<in T>) = created.subscribe(observer)

    class Emitter<T : Any>(private val emitter: ObservableEmitter<T>) {
        fun emitNext(value: T) = emitter.onNext(value)
    }
}
