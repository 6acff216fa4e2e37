/*
 * Declares read-only settings for cache size events, with no defaults or checks.
 */
package app.cache.config

interface CacheSizeEventConfig {

    val isEnabled: Boolean
    val thresholdMb: Long
    val snapshotDepth: Int
    val minSnapshotFileSizeBytes: Long
    val interval: Int

}
