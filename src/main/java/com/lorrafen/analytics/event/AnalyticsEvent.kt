package com.lorrafen.analytics.event

/**
 * An event of the analytics' event bus: its name, its data and the time it was made. Nothing
 * creates one yet: SyncEventHandler's last kind rebuilds one to give it the time of now.
 */
class AnalyticsEvent(val name: String, val data: Any?) {
    val timestamp: Long = System.currentTimeMillis()
}
