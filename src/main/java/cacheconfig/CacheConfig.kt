package cacheconfig

import app.cache.config.CacheSizeEventConfig

/** The cache module's config: the cache size event's settings. */
class CacheConfig(@JvmField val sizeSettings: CacheSizeEventConfig)
