/*
 * Keeps a subscription to the writer's immediate event ids alive only while remote config says
 * sending is enabled. Construction first clears stored immediate events, logging instead of
 * throwing if that fails. It then re-evaluates the subscription through send on every config
 * emission.
 */
package analytics.ets

import analytics.ets.storage.EventStorage
import androidx.annotation.WorkerThread
import app.config.RemoteConfigSource
import logging.AppLogger
import androidx.room.DispatchFunctionCallback
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.logging.Level

/**
 * Sends the immediate events saved by [ImmediateEventSaveWriter]
 */
internal class ImmediateEventSender @WorkerThread constructor(
    config: RemoteConfigSource,
    val writer: ImmediateEventSaveWriter,
    val storage: EventStorage,
    val logger: AppLogger
) {
    val disposables = CompositeDisposable()

    init {
        try {
            storage.repository.clearImmediate()
        } catch (e: Throwable) {
            if (logger.enabled) {
                logger.logger.log(Level.SEVERE, "[IMM] error on init, can't clean up immediate events")
            }
        }
        config.observeConfig()
            .doOnNext { etsConfig -> send(etsConfig.isEnabled) }
            .subscribe()
    }

    /**
     * Replaces the subscription to immediateEventIds: a new one when [enabled], none otherwise.
     */
    fun send(enabled: Boolean) {
        // clear disposes the old subscription but, unlike dispose, leaves the container usable, so
        // each call ends with at most one live subscription. Two enabled configs in a row
        // resubscribe twice, and a disabled one leaves none.
        disposables.clear()
        if (enabled) {
            disposables.add(
                writer.immediateEventIds()
                    .flatMapSingle { id ->
                        @Suppress("UNCHECKED_CAST")
                        (DispatchFunctionCallback(this, 8)(id) as SingleSource<Int>)
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            )
        }
    }

}
