package threads

import io.reactivex.Scheduler

object Workers {

    /** For blocking work such as reading assets: nu.a_2's io scheduler. */
    @JvmField
    val BACKGROUND: Scheduler = nu.a_2.c
}
