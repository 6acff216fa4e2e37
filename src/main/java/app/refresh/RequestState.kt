package app.refresh

import measurement.Measurement

class RequestState(request: RefreshRateMonitor.Callback) {

    val config: RefreshRateMonitor.Callback = request

    var loaded: Boolean = false

    var result: Measurement? = null
}
