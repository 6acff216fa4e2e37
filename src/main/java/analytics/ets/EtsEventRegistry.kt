package analytics.ets

import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.disposables.SerialDisposable

import logging.AppLogger

/**
 * Registers the analytics events in the event server's store while that is on
 * (BatchCallbackFunction's default kind turns it on and off): each event of [events] saved and the
 * pending ones sent; turned off, the stored events deleted. Nothing implements it yet: the ETS
 * controller stores and sends its events through EventStorage.
 */
interface EtsEventRegistry {
    val logger: AppLogger
    val events: ObservableSource<Any>

    /** The running registration; set to null, it stops. */
    val disposable: SerialDisposable

    fun saveEventCompletable(event: Any): CompletableSource

    suspend fun sendPendingEvents()

    fun deleteAllEvents()

    fun onDeleteEventsFailed(error: Throwable)
}
