package d4

import fk.EventSource
import hb.Scheduler
import v1.SettingsSource

/** What a bidding network takes: its settings and events sources and a scheduler. Nothing in the program asks for them yet. */
interface BiddingNetworkDependencies {
    fun getSettingsSource(): SettingsSource
    fun getEventSource(): EventSource
    fun getScheduler(): Scheduler
}
