/*
 * Owns one background thread from a single-thread executor, shared by coroutines through context
 * and by Rx through BackgroundScope, so work sent either way runs one task at a time in order.
 */
package com.lorrafen.unity

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.asCoroutineDispatcher

internal object BackgroundDispatcher {

    val executor: ExecutorService = Executors.newSingleThreadExecutor(BackgroundThreadFactory())
    val context: CoroutineContext = executor
        .asCoroutineDispatcher()
        .plus(ErrorHandler)

    private object ErrorHandler : CoroutineExceptionHandler {

        // Installed in context so uncaught coroutine failures here stop at this handler.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions are swallowed.
        }

        // The key lets the context find this element as its exception handler.
        override val key = CoroutineExceptionHandler.Key
    }
}
