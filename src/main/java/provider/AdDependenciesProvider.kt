/*
 * Answers dependency requests from the provider inside sessionConfig, reading it again on each
 * call for the settings source, event source and cache store. The scheduler is always
 * DefaultScheduler.
 */
package provider

import bidding.DefaultScheduler
import bidding.EventSource
import bidding.Scheduler
import bidding.SettingsSource

internal class AdDependenciesProvider(
    private val settings: ProviderSettings,
    private val sessionConfig: SessionConfig,
) : NetworkDependencies {

    override fun getSettingsSource(): SettingsSource = sessionConfig.provider.getSettingsSource()

    override fun getEventSource(): EventSource = sessionConfig.provider.getEventSource()

    override fun getScheduler(): Scheduler = DefaultScheduler

    override fun getCacheStore(): CacheStore = sessionConfig.provider.getCacheStore()
}
