package memory

import android.app.ActivityManager

/** The device memory through [activityManager], as the settings screen takes it (ActionDispatchCallback's kind 6). */
class MemoryDataSource(val activityManager: ActivityManager)
