/*
 * Walks a file tree recursively, summing file sizes and collecting a flat list of entries for
 * paths down to a maximum depth.
 */
package cachesize

import java.io.File
import kotlin.math.max

internal data class DirectorySnapshot(
    val entries: ArrayList<DirectoryEntry>?,
    val size: Long,
    val date: Long
) {
    internal object Scanner {

        fun scan(
            file: File,
            fileName: String,
            depth: Int,
            maxDepth: Int,
            minSnapshotSizeBytes: Long
        ): DirectorySnapshot {
            // Levels past maxDepth keep no list, so deep subtrees only add to the size.
            val entries: ArrayList<DirectoryEntry>? = when {
                depth <= maxDepth -> arrayListOf<DirectoryEntry>()
                else -> null
            }
            var size = 0L
            var date = 0L
            when {
                file.isDirectory -> {
                    file.listFiles()?.forEach { child ->
                        val snapshot = scan(
                            file = child,
                            fileName = "${fileName}/${child.name}",
                            depth = depth + 1,
                            maxDepth = maxDepth,
                            minSnapshotSizeBytes = minSnapshotSizeBytes
                        )
                        size += snapshot.size
                        date = max(date, snapshot.date)
                        // With maxDepth 1, a root at depth 0 merges entries from children at depth
                        // 1 when their subtree exceeds the minimum; depth 1 merges nothing.
                        if (depth < maxDepth && snapshot.size > minSnapshotSizeBytes) {
                            snapshot.entries?.also {
                                entries?.addAll(it)
                            }
                        }
                    }
                    // The directory's own entry is added after its children's, with a trailing
                    // slash, the summed size and the newest child date.
                    if (depth <= maxDepth) {
                        entries?.add(DirectoryEntry("${fileName}/", size, date))
                    }
                }
                file.isFile -> {
                    size = file.length()
                    if (depth <= maxDepth && size >= minSnapshotSizeBytes) {
                        entries?.add(DirectoryEntry(fileName, size, file.lastModified()))
                    }
                }
            }
            // The returned date is this path's own modification time, not the newest child date.
            return DirectorySnapshot(entries, size, file.lastModified())
        }
    }
}
