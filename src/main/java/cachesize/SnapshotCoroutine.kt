/*
 * Measures the app's cache directories for one config and, once their total reaches the configured
 * megabyte threshold, sends an ad_cache_size analytics event. The event carries the total cache
 * size and the size of any UnityCache folders. When snapshot depth is positive, it also carries a
 * JSON array of per-path entries sorted by name.
 */
package cachesize

import com.lorrafen.analytics.event.Event
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import app.cache.config.CacheSizeEventConfig
import tracking.AnalyticsLog
import java.io.File
import java.util.logging.Level

internal class SnapshotCoroutine(private val tracker: CacheSizeTracker) {

    suspend fun snapshot(config: CacheSizeEventConfig) {
        val cacheDirs = tracker.cacheDirs.collectCacheDirs()
        val sizeBytes = cacheDirs.values.fold(0L) { acc, file -> acc + file.directorySize() }
        val logger = AnalyticsLog
        if (logger.isEnabled) {
            logger.javaLogger.log(Level.FINE, "[CacheSizeTracker] cache size calculated: $sizeBytes bytes")
        }
        // Integer division floors, so 1.5 MiB counts as 1 and no event is sent when the threshold
        // is 2.
        if (sizeBytes / (1024 * 1024) < config.thresholdMb) return

        if (logger.isEnabled) {
            logger.javaLogger.log(Level.CONFIG, "[CacheSizeTracker] cache size exceeds threshold: creating snapshot")
        }
        val snapshotJson = if (config.snapshotDepth > 0) {
            val gson = GsonBuilder().create()
            val array = JsonArray()
            // The directories are collected again, and each root's entries are sorted by name and
            // appended to one shared array.
            tracker.cacheDirs.collectCacheDirs().forEach { (rootName, root) ->
                val snapshot = DirectorySnapshot.Scanner.scan(
                    file = root,
                    fileName = rootName,
                    depth = 0,
                    maxDepth = config.snapshotDepth,
                    minSnapshotSizeBytes = config.minSnapshotFileSizeBytes
                )
                // Roots whose total size is zero add no entries, not even their own slash entry.
                if (snapshot.size > 0L && snapshot.entries != null) {
                    snapshot.entries.sortedWith(EntryNameComparator()).forEach {
                        array.add(gson.toJsonTree(it))
                    }
                }
            }
            array
        } else null

        // Looks for UnityCache under the internal cache dir and under each external files dir,
        // keeping only those that exist.
        val unityCacheDirs = mutableMapOf(
            "unityCacheDir" to File(tracker.cacheDirs.context.cacheDir, "UnityCache")
        ).apply {
            putAll(tracker.cacheDirs.context.getExternalFilesDirs(null).mapIndexed { index, file ->
                "externalUnityCacheDir_$index" to File(file, "UnityCache")
            })
        }.filterValues { it.exists() }
        val unitySizeBytes = unityCacheDirs.values.fold(0L) { acc, file -> acc + file.directorySize() }

        Event.send(
            Event.Builder("ad_cache_size").apply {
                params.putLong("cache_size", sizeBytes)
                params.putLong("unity_size", unitySizeBytes)
                snapshotJson?.let { putParam(it.toString(), "file_system_state") }
            }.build(),
            tracker.analytics.analytics
        )
    }
}
