package extensions

import android.app.ActivityManager
import android.content.Context

/** The system's ActivityManager. */
val Context.activityManager: ActivityManager
    get() = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
