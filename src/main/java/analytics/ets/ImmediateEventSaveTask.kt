/*
 * Stores one immediate event. call() serializes its Bundle params to JSON with the storage's Gson,
 * builds an EventEntity from the event's fields and returns the repository's insert result, all on
 * the calling thread.
 */
package analytics.ets

import analytics.ets.entity.EventEntity
import analytics.ets.storage.ImmediateEvent
import android.os.Bundle
import java.util.concurrent.Callable

internal class ImmediateEventSaveTask(
    private val writer: ImmediateEventSaveWriter,
    private val event: ImmediateEvent
) : Callable<Any> {
    override fun call(): Any {
        val storage = writer.storage
        val params = storage.serializer.gson.toJson(event.params, Bundle::class.java)
        val entity = EventEntity(event.name, params, 0L, event.isImmediate, event.timestamp)
        return storage.repository.insert(entity)
    }

}
