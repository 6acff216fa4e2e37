package ot

import io.reactivex.Scheduler
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable

/** A Single ([source]) with RxJava's operators under the short names that the program calls. */
open class o_2<T>(source: SingleSource<T>) : e<T>(source) {

    /** Subscribes to the source on [scheduler] (RxJava's subscribeOn). */
    fun h(scheduler: Scheduler): o_2<T> = o_2(subscribeOn(scheduler))

    /** Subscribes, dropping the value. */
    fun e(): Disposable = subscribe()
}
