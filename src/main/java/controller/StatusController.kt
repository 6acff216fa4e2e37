package controller

import android.content.Context

/** Controls the cache status for the callers of app.cache.status.CacheStatusProvider. */
class StatusController(private val context: Context)
