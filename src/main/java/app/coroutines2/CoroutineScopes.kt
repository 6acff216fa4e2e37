package app.coroutines2

import coroutinelog.CoroutineLog
import fb.j
import java.util.logging.Level
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import qv.a1_2
import qv.l0

object CoroutineScopes {

    /**
     * One handler is shared by both scopes. Uncaught failures are logged at SEVERE only when the
     * logger is enabled and are otherwise dropped.
     */
    private val exceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler.Key)

    val defaultScope = l0.a(
        j.g() + a1_2.c + exceptionHandler
    )

    val ioScope = l0.a(
        j.g() + a1_2.a + exceptionHandler
    )

    private class LoggingExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val logger = CoroutineLog.logger
            if (logger.isEnabled) {
                logger.logger.log(Level.SEVERE, "Unhandled Exception Received: ${exception.message}", exception)
            }
        }
    }

}
