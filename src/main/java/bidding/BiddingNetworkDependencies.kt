package bidding

/** What a bidding network takes: its settings and events sources and a scheduler. Nothing in the program asks for them yet. */
interface BiddingNetworkDependencies {
    fun getSettingsSource(): SettingsSource
    fun getEventSource(): EventSource
    fun getScheduler(): Scheduler
}
