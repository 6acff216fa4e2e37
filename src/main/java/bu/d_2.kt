package bu

import io.reactivex.ObservableEmitter

/** An Observable made from a callback (RxJava's Observable.create). */
class d_2 {

    /** Its emitter: [a] hands on an item (onNext). */
    class a_2(private val emitter: ObservableEmitter<Any>) {
        fun a(value: Any) = emitter.onNext(value)
    }
}
