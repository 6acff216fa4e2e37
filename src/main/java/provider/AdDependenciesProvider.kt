package provider

import fk.EventSource
import h3.CacheStore
import hb.DefaultScheduler
import hb.Scheduler
import p3.NetworkDependencies
import s3.SessionConfig
import u5.ProviderSettings
import v1.SettingsSource

internal class AdDependenciesProvider(
    private val settings: ProviderSettings,
    private val sessionConfig: SessionConfig,
) : NetworkDependencies {

    override fun getSettingsSource(): SettingsSource = sessionConfig.provider.getSettingsSource()

    override fun getEventSource(): EventSource = sessionConfig.provider.getEventSource()

    override fun getScheduler(): Scheduler = DefaultScheduler

    override fun getCacheStore(): CacheStore = sessionConfig.provider.getCacheStore()
}
