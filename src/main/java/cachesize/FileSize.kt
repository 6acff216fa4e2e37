/*
 * Sums a path's size recursively, counting null, missing or unlistable paths as zero bytes.
 */
package cachesize

import java.io.File

internal fun File?.directorySize(): Long = when {
    this == null -> 0L
    !exists() -> 0L
    isDirectory -> listFiles()
        ?.fold(0L) { acc: Long, file: File -> acc + file.directorySize() }
        ?: 0L
    isFile -> length()
    else -> 0L
}
