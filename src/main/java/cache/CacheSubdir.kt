package cache

/** A subdirectory of a campaign's cache directory (app.io.CacheFileProvider). */
interface CacheSubdir {
    fun dirName(): String
}
