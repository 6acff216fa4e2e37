package streams

import io.reactivex.Scheduler
import io.reactivex.SingleSource

/** A Single of t_2's vendor-list pipeline; [runOn] subscribes to it on a scheduler (RxJava's subscribeOn). */
open class ValueStream<T>(source: SingleSource<T>) : ot.o_2<T>(source) {

    fun runOn(scheduler: Scheduler): ValueStream<T> = ValueStream(subscribeOn(scheduler))
}
