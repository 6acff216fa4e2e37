/*
 * Converts a ServerEvents payload into analytics events, one per server event that has both a name
 * and a target.
 */
package app.action

import com.lorrafen.analytics.event.Event
import com.lorrafen.analytics.event.EventFactory
import serverevents.ServerEvents

// маппер из формата сервера в формат SDK analytics
class EventMapper(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), (ServerEvents) -> List<Event> {

    override fun invoke(serverEvents: ServerEvents): List<Event> {
        // A payload without an events list gives an empty list, not an error.
        val events = serverEvents.events ?: return emptyList()
        val mapped = ArrayList<Event>()
        for (serverEvent in events) {
            // Each event is built on its own, so one bad entry is skipped alone. For example,
            // three entries where the second has a null target give two events.
            val event = runCatching {
                val name = requireNotNull(serverEvent.name)
                val builder = EventFactory.Builder(name.toString())
                builder.putParams(serverEvent.params ?: emptyMap())
                val target = requireNotNull(serverEvent.target)
                val targets = builder.targets
                targets.clear()
                targets.addAll(arrayOf(target))
                builder.build()
            }.getOrNull()
            if (event != null) {
                mapped.add(event)
            }
        }
        return mapped
    }
}
