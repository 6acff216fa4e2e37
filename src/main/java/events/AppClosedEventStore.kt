package events

import android.content.Context

/** Where the events of the app's closing are kept: a file in the cache (androidx.room.f's last kind gives it). */
class AppClosedEventStore(@JvmField val context: Context)
