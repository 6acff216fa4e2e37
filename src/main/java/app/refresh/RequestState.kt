package app.refresh

import kotlinx.coroutines.Job
import measurement.Measurement

class RequestState(request: RefreshRateMonitor.Callback) {

    val config: RefreshRateMonitor.Callback = request

    var loaded: Boolean = false

    var result: Measurement? = null

    /** The request's running timer; ClientAction's timer branch clears it before [onFinish]. */
    var timer: Job? = null

    /** What runs when the timer finishes. */
    var onFinish: () -> Unit = {}
}
