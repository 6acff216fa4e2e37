package vv

import kotlin.coroutines.Continuation

/** Resumes a continuation (kotlinx's resumeCancellableWith). */
object k_2 {
    @JvmStatic
    fun <T> a(value: T, continuation: Continuation<T>) = continuation.resumeWith(Result.success(value))
}
