/*
 * Provides two app-wide coroutine scopes, one on the Default dispatcher and one on IO. Each has
 * its own SupervisorJob, so a failing child does not cancel its siblings. Both share one handler
 * that logs uncaught exceptions at SEVERE, only when the coroutine logger is enabled.
 */
package app.coroutines2

import coroutinelog.CoroutineLog
import java.util.logging.Level
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CoroutineScopes {

    /**
     * The handler is registered under CoroutineExceptionHandler.Key so that context lookups find
     * it as the scope's exception handler.
     */
    private val exceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler.Key)

    val defaultScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default + exceptionHandler
    )

    val ioScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + exceptionHandler
    )

    private class LoggingExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val logger = CoroutineLog.logger
            // When logging is disabled the exception is neither logged nor rethrown.
            if (logger.isEnabled) {
                logger.logger.log(Level.SEVERE, "Unhandled Exception Received: ${exception.message}", exception)
            }
        }
    }

}
