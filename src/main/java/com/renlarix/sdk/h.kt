/*
 * Runs one of several no-argument callbacks against a receiver fixed at construction, with the
 * mode selecting which one. Every branch casts the receiver first, so a mode paired with a
 * receiver of another type throws ClassCastException. Each call stands alone and keeps no state of
 * its own.
 */
package com.renlarix.sdk

import android.os.Looper
import anr.AnrSilentEvent
import anr.AnrWatcher
import anrlog.AnrLog
import browser.BrowserFragment
import browser.BrowserViewModelFactory
import com.ogury.ad.internal.d8_2
import java.util.logging.Level
import state.StateHolder

/**
 * Several small callbacks in one class; [target] is the callback's receiver and [mode] picks the one that runs.
 */
class h(@JvmField val target: Any, @JvmField val mode: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST", "unused_parameter")
    override fun invoke(): Any? = when (mode) {
0 -> RenlaRixInterstitialAd.d(target as RenlaRixInterstitialAd)
1 -> d8_2.h(target as d8_2)
2 -> (target as StateHolder).current.value
3 -> run {
                val fragment = target as BrowserFragment
                // Builds the browser view-model factory from the fragment's arguments, using an
                // empty string when the URL or title key is absent. requireArguments throws if the
                // fragment has no arguments bundle.
                BrowserViewModelFactory(
                    fragment.requireArguments().getString("KEY_URL") ?: "",
                    fragment.requireArguments().getString("KEY_TITLE") ?: "",
                    fragment.navigator,
                    fragment.resourceProvider
                )
            }
else -> run {
                val logger = AnrLog.logger
                val level = Level.INFO
                val enabled = logger.enabled
                val watcher = target as AnrWatcher
                val javaLogger = logger.logger
                if (enabled) {
                    javaLogger.log(level, "[AnrKiller] prepare event [${watcher.elapsedMs()}ms]")
                }
                val callback = watcher.onEvent
                val timeMs = watcher.elapsedMs()
                // Captures the main looper thread's current stack trace rather than the caller's,
                // so the event shows where the main thread was when this ran.
                val stackTrace = Looper.getMainLooper().thread.stackTrace
                callback.invoke(AnrSilentEvent(timeMs, stackTrace))
                // The enabled flag is read again here, so the second message follows the logger's
                // setting at this point rather than at the start.
                if (logger.enabled) {
                    javaLogger.log(level, "[AnrKiller] event saved [${watcher.elapsedMs()}ms]")
                }
            }
}
}
