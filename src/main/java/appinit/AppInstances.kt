package appinit

import android.content.Context

/**
 * The app's set-up instances by name; crash reporting runs on the default one ("[DEFAULT]"),
 * made once (androidx.room.DispatchFunctionCallback's kind 9).
 */
object AppInstances {

    class AppInstance(val context: Context, val options: AppOptions)

    @JvmField
    val lock = Any()

    @JvmField
    val instances = HashMap<String, AppInstance>()

    /** The default instance; throws while there is none. */
    @JvmStatic
    fun getDefault(): AppInstance = synchronized(lock) {
        checkNotNull(instances["[DEFAULT]"]) { "The default app instance is not initialized" }
    }

    @JvmStatic
    fun initialize(context: Context, options: AppOptions): AppInstance = synchronized(lock) {
        AppInstance(context.applicationContext, options).also { instances["[DEFAULT]"] = it }
    }
}
