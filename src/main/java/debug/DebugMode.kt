package debug

import android.content.Context
import android.content.pm.ApplicationInfo

/** Debug mode: a debuggable build of the app. */
object DebugMode {
    fun isEnabled(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
