package tasks

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.SingleSource

/** Completes when [source] has its value (RxJava's ignoreElement), under the name t_2 gives it. */
class StreamTask<T>(source: SingleSource<T>) : Completable() {

    private val completion: Completable = Single.wrap(source).ignoreElement()

    override fun subscribeActual(observer: CompletableObserver) = completion.subscribe(observer)
}
