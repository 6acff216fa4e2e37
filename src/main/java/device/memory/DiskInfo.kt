/*
 * Holds available and total disk bytes and reports them in megabytes to analytics events and to
 * toString.
 */
package device.memory

import com.lorrafen.analytics.event.Event
import eventinfo.EventContributor

data class DiskInfo(
    val availableBytes: Long,
    val totalBytes: Long
) : EventContributor {
    
    override fun addToEvent(event: Event.Builder) {
        // Divides by 1_000_000, so megabytes are decimal and truncated: 2_999_999 bytes gives 2.
        event.bundle.putLong("disk_available", availableBytes / 1_000_000)
        event.bundle.putLong("disk_total", totalBytes / 1_000_000)
    }

    override fun toString(): String {
        return buildString {
            append("Disk (/data):")
            append("\navailable=")
            append(availableBytes / 1_000_000)
            append("MB,")
            append("\ntotal=")
            append(totalBytes / 1_000_000)
            append("MB")
        }
    }
}
