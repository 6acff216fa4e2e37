/*
 * Creates three process-wide coroutine scopes once, on first access to the object. One runs on the
 * main dispatcher, one handles blocking I/O and one handles CPU work, and all three share a single
 * exception handler.
 */
package app.coroutines3

import coroutinelog.CoroutineLog
import java.util.logging.Level
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus
import scopejob.ScopeJob

/**
 * Container with coroutine scopes.
 */
object CoroutineScopes {

    val globalScope: CoroutineScope
    val ioScope: CoroutineScope
    val computeScope: CoroutineScope

    init {
        val exceptionHandler = LoggingExceptionHandler()
        // MainScope brings a SupervisorJob on the main dispatcher, so one failed child does not
        // cancel its siblings.
        globalScope = MainScope() + exceptionHandler
        ioScope = CoroutineScope(ScopeJob.create() + Dispatchers.IO + exceptionHandler)
        computeScope = CoroutineScope(ScopeJob.create() + Dispatchers.Default + exceptionHandler)
    }

    private class LoggingExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * Uncaught exceptions are only logged here, and they are dropped silently when logging is
         * off.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val log = CoroutineLog.log
            if (log.isEnabled) {
                log.logger.log(Level.SEVERE, "Unhandled Exception Received: ${exception.message}", exception)
            }
        }
    }
}
