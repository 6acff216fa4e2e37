package streams

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/** A Single of t_2's vendor-list pipeline; [runOn] subscribes to it on a scheduler (RxJava's subscribeOn). */
open class ValueStream<T>(private val source: SingleSource<T>) : Single<T>() {

    override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)

    fun runOn(scheduler: Scheduler): ValueStream<T> = ValueStream(subscribeOn(scheduler))
}
