/*
 * Sends one stored immediate event and settles its row. call() loads the event, requires it to be
 * immediate and sends it only when sending is enabled and an Adjust ID is known. Its result codes
 * match ImmediateSendResultHandler.
 */
package analytics.ets

import analytics.ets.entity.EventEntity
import analytics.ets.log.EtsLog
import analytics.ets.sending.EtsRequest
import java.util.concurrent.Callable
import java.util.logging.Level

/** Sends the stored immediate event with the given id */
internal class ImmediateSendTask(
    private val owner: ImmediateEventSender,
    private val eventId: Long?,
) : Callable<Int> {
    override fun call(): Int {
        val storage = owner.storage
        // A null id throws NullPointerException here, before the database is read.
        val id = eventId!!
        val repository = storage.repository
        val dao = repository.dao
        val event = dao.getById(id)
        // The result stays -1 when the event is not immediate or sending is disabled.
        var result = -1
        val logger = storage.logger
        if (!event.isImmediate) {
            if (logger.enabled) {
                logger.logger.log(Level.SEVERE, "triggerImmediateSend: Can't send non immediate event")
            }
        } else {
            if (storage.sendingEnabled.get()) {
                val client = storage.client
                val adid = client.identification.info.adid
                if (adid == null) {
                    // no Adjust ID
                    result = 1
                } else {
                    val etsLogger = EtsLog.logger
                    if (etsLogger.enabled) {
                        etsLogger.logger.log(Level.FINE, "Sending immediate event with adid = \"$adid\"")
                    }
                    result = client.api.send(EtsRequest.ImmediateEvent(adid, client.deviceInfo, event))
                }
            } else {
                if (logger.enabled) {
                    logger.logger.log(Level.FINE, "triggerImmediateSend: sendingEnabled = false")
                }
            }
            // Only a 0 from the API deletes the event. Any other code, such as 1 for a missing
            // Adjust ID or -1 for disabled sending, rewrites it as not immediate, so a later
            // immediate send of it is refused by the check above.
            if (result == 0) {
                dao.delete(event)
            } else {
                repository.update(EventEntity.asNotImmediate(event))
            }
        }
        return result
    }

}
