package app.refresh

/** The screen's refresh-rate monitor; a [RequestState] keeps the callback of one request. Nothing in the program starts one yet. */
class RefreshRateMonitor {

    /** Hears a request's result. */
    interface Callback
}
