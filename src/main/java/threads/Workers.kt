package threads

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object Workers {

    /** For blocking work such as reading assets: RxJava's io scheduler. */
    @JvmField
    val BACKGROUND: Scheduler = Schedulers.io()
}
