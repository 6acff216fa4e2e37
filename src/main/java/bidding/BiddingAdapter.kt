/*
 * Forwards the settings and event sources from the provider in dependencies, while the scheduler
 * is always DefaultScheduler whatever is passed in.
 */
package bidding

/**
 * Bidding Adapter implementation.
 */
internal class BiddingAdapter(
    private val settings: BiddingSettings,
    private val dependencies: BiddingDependencies,
) : BiddingNetworkDependencies {

    override fun getSettingsSource(): SettingsSource = dependencies.provider.getSettingsSource()

    override fun getEventSource(): EventSource = dependencies.provider.getEventSource()

    override fun getScheduler(): Scheduler = DefaultScheduler
}
