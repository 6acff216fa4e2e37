package nu

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** RxJava's schedulers under the short names that the program calls. */
object a_2 {

    /** For computation and timers. */
    @JvmField
    val b: Scheduler = Schedulers.computation()

    /** For blocking IO. */
    @JvmField
    val c: Scheduler = Schedulers.io()

    /** [c] under the name that app.action calls (reactiveschedulers.SchedulerHolder). */
    val ioScheduler: Scheduler
        get() = c
}
