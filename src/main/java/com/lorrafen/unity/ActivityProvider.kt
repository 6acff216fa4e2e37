package com.lorrafen.unity

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference

/**
 * Follows the application's activities (AnalyticsHub registers it; it is the hub's activity
 * tracker) and gives the current one, the last created or resumed that is not destroyed, and the
 * resumed one.
 */
object ActivityProvider : Application.ActivityLifecycleCallbacks {

    private var current: WeakReference<Activity>? = null

    private var resumed: WeakReference<Activity>? = null

    @JvmStatic
    fun currentActivity(): Activity? = current?.get()

    fun getResumedActivity(): Activity? = resumed?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
        resumed = current
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumed?.get() === activity) {
            resumed = null
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) {
            current = null
        }
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
