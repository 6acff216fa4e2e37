/*
 * Builds a map of the app's cache, code cache and files directories, plus every external cache and
 * files directory, each under a label.
 */
package cachesize

import android.content.Context
import java.io.File

internal class CacheDirectories(val context: Context) {

    fun collectCacheDirs(): Map<String, File> = context.run {
        mutableMapOf<String, File>().apply {
            put("cacheDir", cacheDir)
            put("codeCacheDir", codeCacheDir)
            put("filesDir", filesDir)
            // External directories are keyed by their array position, so the first becomes
            // externalCacheDir_0.
            putAll(externalCacheDirs.mapIndexed { index, file ->
                "externalCacheDir_$index" to file
            })
            putAll(getExternalFilesDirs(null).mapIndexed { index, file ->
                "externalFilesDir_$index" to file
            })
        }
    }
}
