package analytics.ets

import analytics.ets.storage.EventStorage
import analytics.ets.storage.ImmediateEvent

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.Executors
import java.util.logging.Level

/**
 * Saves the events that the analytics module hands the event server, one after another off the
 * caller's thread, and tells [ImmediateEventSender] the row of each immediate one.
 */
class ImmediateEventSaveWriter(val storage: EventStorage) {

    private val saving = Schedulers.from(Executors.newSingleThreadExecutor())

    private val immediateIds = PublishSubject.create<Long>()

    fun save(event: ImmediateEvent) {
        Single.fromCallable(ImmediateEventSaveTask(this, event))
            .subscribeOn(saving)
            .subscribe({ id ->
                if (event.isImmediate) {
                    immediateIds.onNext(id as Long)
                }
            }, {
                if (storage.logger.enabled) {
                    storage.logger.logger.log(Level.SEVERE, "[SAVE] Event ${event.name} not saved", it)
                }
            })
    }

    /** The row id of each immediate event saved from now on. */
    fun immediateEventIds(): Observable<Long> = immediateIds
}
