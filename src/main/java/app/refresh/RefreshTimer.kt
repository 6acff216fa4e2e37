package app.refresh

import android.os.Handler
import android.os.Looper

import app.update.UpdateActionRunner

import java.util.logging.Level

import timerlog.TimerLoggerHolder

/** The refresh's timer: [start] runs [onFinish] on the main thread after a delay, if [activeState] is still active then. */
internal class RefreshTimer(val tag: String, val activeState: RefreshController, val onFinish: () -> Unit) {

    private val handler = Handler(Looper.getMainLooper())

    var pendingTimer: Runnable? = null

    fun start(delayMillis: Long) {
        cancel()
        val logger = TimerLoggerHolder.logger
        if (logger.isEnabled) {
            logger.delegate.log(Level.CONFIG, "$tag Timer start: $delayMillis ms")
        }
        val finish = UpdateActionRunner(this, 2)
        pendingTimer = Runnable { finish() }.also { handler.postDelayed(it, delayMillis) }
    }

    fun schedule(delayMillis: Long) = start(delayMillis)

    fun cancel() {
        pendingTimer?.let(handler::removeCallbacks)
        pendingTimer = null
    }
}
