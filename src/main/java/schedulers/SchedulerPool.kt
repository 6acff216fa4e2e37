package schedulers

import streams.PurposeItemData

/** RxJava's schedulers under the names the program uses. */
object SchedulerPool {
    /** For computation and timers. */
    @JvmField
    val background = PurposeItemData(nu.a_2.b)

    /** For blocking work (RxJava 3's). */
    @JvmField
    val IO: io.reactivex.rxjava3.core.Scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
}
