package analytics.ets.entity

/**
 * A stored event, one row of the table events: its params are the JSON of its Bundle, [id] is 0
 * until the table gives it one, [isImmediate] (column immediate_event) marks an event that goes
 * to the server at once, [timestamp] is when it was saved (ms).
 */
data class EventEntity(
    val name: String,
    val params: String,
    val id: Long,
    val isImmediate: Boolean,
    val timestamp: Long
) {
    companion object {
        /** The same event, to go with the next batch. */
        @JvmStatic
        fun asNotImmediate(event: EventEntity): EventEntity = event.copy(isImmediate = false)
    }
}
