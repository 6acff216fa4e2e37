package appinit

import android.content.Context

/** The app's id for its crash reporting and analytics setup, read from its resources. */
class AppOptions(val appId: String) {

    companion object {
        /** The options from the app's google_app_id string; null when the app has none. */
        @JvmStatic
        fun fromResources(context: Context): AppOptions? {
            val id = context.resources.getIdentifier("google_app_id", "string", context.packageName)
            return if (id == 0) null else AppOptions(context.getString(id))
        }
    }
}
