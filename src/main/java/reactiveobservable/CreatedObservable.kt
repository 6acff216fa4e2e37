package reactiveobservable

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import reactive.ObservableSubscription

/** An Observable made by [source] (RxJava's Observable.create), as ot.j under the names that app.action calls. */
class CreatedObservable<T : Any>(source: ObservableSubscription<T>) :
    ot.j<T>(Observable.create { emitter -> source.subscribeObservable(Emitter(emitter)) }) {

    class Emitter<T : Any>(private val emitter: ObservableEmitter<T>) {
        fun emitNext(value: T) = emitter.onNext(value)
    }
}
