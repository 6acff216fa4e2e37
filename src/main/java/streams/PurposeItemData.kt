package streams

import io.reactivex.Scheduler

/** An RxJava Scheduler under the name the program uses: hands its work on to [scheduler]. */
open class PurposeItemData(private val scheduler: Scheduler) : Scheduler() {
    override fun createWorker(): Worker = scheduler.createWorker()
}
