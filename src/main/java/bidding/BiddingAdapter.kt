package bidding

import d4.BiddingNetworkDependencies
import fk.EventSource
import g4.BiddingDependencies
import hb.DefaultScheduler
import hb.Scheduler
import u7.BiddingSettings
import v1.SettingsSource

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
