package ot

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

/** A Completable ([source]) under the program's short name. */
open class a_2(private val source: CompletableSource) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) = source.subscribe(observer)
}
