package analytics.ets.sending

import analytics.ets.storage.EventStorage

import app.config.RemoteConfigSource

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Sends the stored events in batches of the config's batch size until none is left. [sendBatch]
 * gives 0 when all went, 5 when there was none, 6 while sending is off, 1 without an Adjust id,
 * or the API's answer to the batch that failed (whose events stay stored).
 */
class EtsSender(private val storage: EventStorage, private val config: RemoteConfigSource, val connection: Connection) {

    /** The server's availability, as the batch result's handler asks it. */
    val serverMonitor: EtsApi
        get() = storage.client.api

    val serverAvailability: Observable<Boolean>
        get() = storage.client.api.availability

    fun sendBatch(): Single<Int> = Single.fromCallable { sendAll() }.subscribeOn(Schedulers.io())

    private fun sendAll(): Int {
        if (!storage.sendingEnabled.get()) {
            return 6
        }
        val client = storage.client
        val adid = client.identification.info.adid ?: return 1
        var result = 5
        while (true) {
            val events = storage.repository.nextBatch(config.config().batchSize)
            if (events.isEmpty()) {
                return result
            }
            result = client.api.send(EtsRequest.Batch(adid, client.deviceInfo, events))
            if (result != 0) {
                return result
            }
            storage.repository.delete(events)
        }
    }
}
