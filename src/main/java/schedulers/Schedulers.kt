package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers as RxSchedulers

/** RxJava 2's schedulers under the names the program reads. */
object Schedulers {
    /** For blocking work. */
    @JvmField
    val io: Scheduler = RxSchedulers.io()
}
