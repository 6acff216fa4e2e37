package app.coroutines

import fb.j
import java.util.logging.Level
import logging.Logging
import qv.a1_2
import kotlinx.coroutines.CoroutineExceptionHandler as h0_2
import qv.l0
import kotlinx.coroutines.CoroutineScope as f
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext as h

// A CoroutineScope that can be used throughout the lifetime of the application
object AppScope {
    // CoroutineScope of the Application
    @JvmField
    val scope: f = l0.a(
        j.g() + a1_2.a +
        ExceptionHandler(h0_2.Key)
    )

    // Logs every unhandled exception of coroutines running in this scope
    private class ExceptionHandler(key : h.Key<*>) : AbstractCoroutineContextElement(key), h0_2 {
        override fun handleException(context: h, exception: Throwable) {
            val appLogger = Logging.appLogger
            val level = Level.SEVERE
            // When the app logger is disabled the exception is dropped without a trace. A
            // throwable with no message logs the text "null" in the message line.
            if (appLogger.enabled) {
                appLogger.logger.log(level, "Unhandled Exception Received: ${exception.message}", exception)
            }
        }
    }
}
