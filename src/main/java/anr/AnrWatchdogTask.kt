package anr

import android.os.Handler
import android.os.Looper
import android.os.Message

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The watchdog's loop: it posts a tick to the main thread and, when the tick has not run within
 * the limit, the main thread is blocked: that is reported once, and watching goes on when the
 * main thread runs the tick. A block shorter than the limit is never reported, one of twice the
 * limit always is. A tick that the main queue dropped unrun (its looper quit) is no block.
 */
class AnrWatchdogTask(private val watchdog: AnrWatchdog) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val main = Handler(Looper.getMainLooper())
        while (scope.isActive) {
            val config = watchdog.configProvider()
            if (!config.isEnabled) return
            val ran = AtomicBoolean()
            main.sendMessage(Message.obtain(main) { ran.set(true) }.apply { what = TICK })
            delay(config.limitMs)
            if (ran.get() || !main.hasMessages(TICK)) continue
            watchdog.onAnr(AnrInfo.ofMainThread())
            while (!ran.get() && main.hasMessages(TICK)) delay(POLL_MS)
        }
    }

    private companion object {
        const val TICK = 0x414e52
        const val POLL_MS = 100L
    }
}
