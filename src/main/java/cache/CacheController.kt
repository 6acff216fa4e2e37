package cache

import analytics.Analytics

import android.content.Context

import app.cache.config.CacheSizeConfigMapper
import app.config2.Services
import app.coroutines.AppScope

import cachesize.AnalyticsHolder
import cachesize.CacheDirectories
import cachesize.CacheSizeTracker

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import session.SessionTracker

/**
 * The cache module, which ModuleStarter creates at launch: its cache size tracker reports the app's
 * directories (ad_cache_size) at the started sessions that the config's `cacheSize` section asks for.
 */
internal class CacheController(context: Context, sessionTracker: SessionTracker) {

    val cacheSizeTracker = CacheSizeTracker(
        CacheSizeConfigMapper.map(null), sessionTracker, AnalyticsHolder(Analytics), CacheDirectories(context)
    )

    init {
        Services.get().requestConfig(CacheSizeConfigMapper).onEach { cacheSizeTracker.config = it }.launchIn(AppScope.scope)
    }
}
