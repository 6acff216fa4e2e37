package streams

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler

import java.util.concurrent.TimeUnit

/** An RxJava Observable under the names the program calls. */
class SyncSource<T>(source: ObservableSource<T>) : ot.j<T>(source) {

    /** The same items, handed on on [scheduler] (RxJava's observeOn). */
    fun deliverOn(scheduler: Scheduler): SyncSource<T> = SyncSource(observeOn(scheduler))

    companion object {
        /** Counts up from 0 after [initialDelay], then every [period] (RxJava's interval). */
        @JvmStatic
        fun periodic(initialDelay: Long, period: Long, unit: TimeUnit, scheduler: Scheduler): SyncSource<Long> =
            SyncSource(Observable.interval(initialDelay, period, unit, scheduler))
    }
}
