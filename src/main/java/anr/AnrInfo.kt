package anr

import android.os.Looper

/** A main thread found blocked: its stack at that moment, one frame a line. */
class AnrInfo(val stackTrace: String) {

    companion object {
        /** The main thread's stack now. */
        fun ofMainThread() = AnrInfo(Looper.getMainLooper().thread.stackTrace.joinToString("\n") { "at $it" })
    }
}
