package crashinfo

import com.lorrafen.analytics.event.Event

import eventinfo.EventContributor

/** The memory figures taken when the program crashed: the RAM and the disk ([details]). */
class RamInfo(val ram: device.memory.RamInfo, val details: EventContributor) : EventContributor {

    override fun addToEvent(event: Event.Builder) {
        ram.addToEvent(event)
        details.addToEvent(event)
    }
}
