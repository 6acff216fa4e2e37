package app.coroutines

import fb.j
import java.util.logging.Level
import logging.Logging
import qv.a1_2
import qv.h0_2
import qv.l0
import vv.f
import wu.h

// A CoroutineScope that can be used throughout the lifetime of the application
object AppScope {
    // CoroutineScope of the Application
    @JvmField
    val scope: f = l0.a(
        j.g() + a1_2.a +
        ExceptionHandler(h0_2.a_2.a)
    )

    // Logs every unhandled exception of coroutines running in this scope
    private class ExceptionHandler(key : h.c_2) : wu.a_2(key), h0_2 {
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
