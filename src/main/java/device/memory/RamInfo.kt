/*
 * Holds a RAM reading (available, total, low-memory threshold and a low-memory flag) and reports
 * it in whole decimal megabytes to analytics events and to toString.
 */
package device.memory

import com.lorrafen.analytics.event.Event
import eventinfo.EventContributor

data class RamInfo(
    val availableBytes: Long,
    val totalBytes: Long,
    val threshold: Long,
    val isLowMemory: Boolean
) : EventContributor {
    
    override fun addToEvent(event: Event.Builder) {
        // Integer division truncates, so 1_500_000 bytes is sent as 1.
        event.bundle.putLong("ram_available", availableBytes / 1_000_000)
        event.bundle.putLong("ram_total", totalBytes / 1_000_000)
        event.bundle.putLong("ram_threshold", threshold / 1_000_000)
        // The Boolean goes out as an int: 1 when memory is low and 0 otherwise.
        event.putInt(if (isLowMemory) 1 else 0, "ram_is_low")
    }

    override fun toString(): String {
        return buildString {
            append("RAM:")
            append("\navailable=")
            append(availableBytes / 1_000_000)
            append("MB,")
            append("\ntotal=")
            append(totalBytes / 1_000_000)
            append("MB,")
            append("\nthreshold=")
            append(threshold / 1_000_000)
            append("MB,")
            append("\nisLowMemory=")
            append(isLowMemory)
        }
    }
}
