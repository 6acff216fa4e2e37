package fb

import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject

import ot.j

/** An Rx relay (a PublishSubject) as an ot.j: [w] passes on what another source emits. */
class h<T : Any> private constructor(private val subject: PublishSubject<T>) : j<T>(subject) {

    constructor() : this(PublishSubject.create())

    fun w(source: ObservableSource<T>) = source.subscribe(subject)
}
