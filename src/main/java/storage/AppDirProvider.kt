package storage

import java.io.File

/** The app's own directory, under which app.io.CacheFileProvider keeps the campaigns. */
interface AppDirProvider {
    fun getAppDir(): File
}
