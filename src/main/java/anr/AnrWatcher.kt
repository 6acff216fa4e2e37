package anr

import android.os.SystemClock

/**
 * Watches a blocked main thread from [startedAt] (elapsed realtime): [onEvent] is handed the event
 * to keep (com.renlarix.sdk.h's default kind builds it). Nothing creates it.
 */
class AnrWatcher(private val startedAt: Long, val onEvent: (AnrSilentEvent) -> Unit) {

    fun elapsedMs(): Long = SystemClock.elapsedRealtime() - startedAt
}
