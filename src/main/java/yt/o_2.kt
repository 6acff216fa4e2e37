package yt

import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/** 0 after [delay] on [scheduler] (RxJava's Single.timer). */
class o_2(delay: Long, unit: TimeUnit, scheduler: Scheduler) : ot.e<Long>(Single.timer(delay, unit, scheduler))
