package crashes

import android.content.Context
import android.content.SharedPreferences
import appinit.AppInstances
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Crash reporting on the default app instance: [core]'s data collection switch, which the user's
 * explicit choice overrides and which is kept in the preferences.
 */
class CrashReporter private constructor(context: Context) {

    val core = Core(context.getSharedPreferences("crash_reporting", Context.MODE_PRIVATE))

    class Core(preferences: SharedPreferences) {
        val dataCollection = DataCollection(preferences)
    }

    class DataCollection(val preferences: SharedPreferences) {
        /** Whether no explicit choice was made: collection is then on. */
        var useDefault = !preferences.contains(KEY)

        var enabledOverride: Boolean? = if (useDefault) null else preferences.getBoolean(KEY, true)

        val taskLock = Any()

        /** Resolved while collection is on. */
        var enabledTask = TaskCompletionSource<Void?>()

        var taskResolved = false

        fun isEnabled(): Boolean = if (useDefault) true else enabledOverride ?: true
    }

    companion object {
        private const val KEY = "firebase_crashlytics_collection_enabled"

        @Volatile
        private var instance: CrashReporter? = null

        @JvmStatic
        fun getInstance(): CrashReporter = instance ?: synchronized(this) {
            instance ?: CrashReporter(AppInstances.getDefault().context).also { instance = it }
        }
    }
}
