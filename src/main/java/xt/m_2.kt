package xt

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

/** [source], failing with a TimeoutException when it has not completed in time (RxJava's timeout). */
class m_2(source: CompletableSource, timeout: Long, unit: TimeUnit, scheduler: Scheduler) :
    ot.a_2(Completable.wrap(source).timeout(timeout, unit, scheduler))
