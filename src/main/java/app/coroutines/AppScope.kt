package app.coroutines

import java.util.logging.Level
import logging.Logging
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// A CoroutineScope that can be used throughout the lifetime of the application
object AppScope {
    // CoroutineScope of the Application
    @JvmField
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO +
        ExceptionHandler(CoroutineExceptionHandler.Key)
    )

    // Logs every unhandled exception of coroutines running in this scope
    private class ExceptionHandler(key : CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val appLogger = Logging.appLogger
            // When the app logger is disabled the exception is dropped without a trace. A
            // throwable with no message logs the text "null" in the message line.
            if (appLogger.enabled) {
                appLogger.logger.log(Level.SEVERE, "Unhandled Exception Received: ${exception.message}", exception)
            }
        }
    }
}
