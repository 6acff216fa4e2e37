package app.cache.config

import app.config2.ConfigMapper

import config.dto.ConfigDto

/** Takes the cache size event's settings out of the config's `cacheSize` section (absent: off). */
object CacheSizeConfigMapper : ConfigMapper<CacheSizeEventConfig> {

    override fun map(config: ConfigDto?): CacheSizeEventConfig {
        val dto = config?.cacheSize ?: ConfigDto.CacheSizeDto()
        return CacheSizeEventConfigImpl(
            thresholdMb = dto.thresholdMb ?: 0,
            snapshotDepth = dto.snapshotDepth ?: 0,
            interval = dto.interval ?: 1,
            minSnapshotFileSizeBytes = dto.minSnapshotFileSizeBytes ?: 0,
            isEnabled = dto.enabled ?: false
        )
    }
}
