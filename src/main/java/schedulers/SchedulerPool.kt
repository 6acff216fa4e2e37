package schedulers

import io.reactivex.schedulers.Schedulers as Rx2Schedulers
import io.reactivex.rxjava3.schedulers.Schedulers as Rx3Schedulers

/** RxJava's schedulers under the names the program uses. */
object SchedulerPool {

    /** For blocking work (RxJava 3's). */
    @JvmField
    val IO: io.reactivex.rxjava3.core.Scheduler = Rx3Schedulers.io()

    /** For blocking work (RxJava 2's). */
    @JvmField
    val io: io.reactivex.Scheduler = Rx2Schedulers.io()
}

/** The same, under the name the Room lambdas use. */
typealias Schedulers = SchedulerPool
