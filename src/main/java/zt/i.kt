package zt

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler

/** [source] subscribed on [scheduler] (RxJava's subscribeOn); [b] subscribes an observer. */
class i<T>(source: ObservableSource<T>, scheduler: Scheduler) : ot.j<T>(Observable.wrap(source).subscribeOn(scheduler)) {
    fun b(observer: b_2) = subscribe(observer)
}
