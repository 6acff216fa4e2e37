/*
 * Bundles unrelated helpers: a Gson object constructor that yields a fresh ArrayDeque, a stack
 * trace trimmer that collapses repeated blocks of frames, a no-op shutdown, and static helpers for
 * flows, hashing, maxima and starting coroutines. The trimmer keeps all its state in locals, so
 * one instance can serve any number of traces.
 */
package app.analytics.tracking

import java.util.ArrayDeque
import java.util.HashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

import com.google.gson.internal.ObjectConstructor
import flow.AbortFlowException
import stacktrace.StackTraceTrimmingStrategy

open class TraceUtils : Shutdownable, StackTraceTrimmingStrategy, ObjectConstructor<Any?> {

    override fun construct(): Any? {
        return ArrayDeque<Any>()
    }

    // Collapses repeated blocks of frames, keeping at most 10 repetitions in a row.
    @Suppress("UNCHECKED_CAST")
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val lastIndexes = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var next = 0
        var repeats = 1
        var index = 0
        var size = 0
        while (index < elements.size) {
            val element = elements[index]
            var keep = true
            val previous = lastIndexes[element]
            if (previous != null) {
                // A frame seen before at previous starts a candidate block of this length. The
                // block counts as repeated only if the next length frames fit within the array and
                // equal the earlier ones.
                val length = index - previous
                var matches = false
                if (index + length <= elements.size) {
                    matches = true
                    for (offset in 0 until length) {
                        if (elements[previous + offset] != elements[index + offset]) {
                            matches = false
                            break
                        }
                    }
                }
                if (matches) {
                    keep = false
                    // repeats includes the first block, so at most 10 copies in a row are kept.
                    // For example, A B A B A B C keeps all 7 frames, while a 2-frame block
                    // repeated 15 times keeps 20 of its 30 frames.
                    if (repeats < 10) {
                        System.arraycopy(elements, index, trimmed, size, length)
                        size += length
                        repeats += 1
                    }
                    next = length - 1 + index
                }
            }

            if (keep) {
                trimmed[size] = elements[index]
                size = size + 1
                repeats = 1
                next = index
            }
            lastIndexes.put(element, index)
            index = next + 1
        }
        val result = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(trimmed, 0, result, 0, size)
        // When nothing was removed, the original array is returned, not a copy.
        return if (size < elements.size) {
            result as Array<StackTraceElement>
        } else {
            elements
        }
    }

    override fun shutdown() {}
    override fun a(): Boolean {
        return true
    }
    companion object {

        @JvmStatic
        suspend fun emitAndSuspend(collector: FlowCollector<Any?>, value: Any?) {
            collector.emit(value)
            // Throws right after the single emission, so collection unwinds with an exception that
            // carries this collector.
            throw AbortFlowException(collector)
        }

        @JvmStatic
        fun hashLong(`val`: Long): Int {
            // Folds the high 32 bits into the low ones; for 2^32 + 1 the halves cancel to 0.
            return (`val` xor (`val` ushr 32)).toInt()
        }

        @JvmStatic
        fun maxOf(vararg ts: Long): Long {
            // Throws IllegalArgumentException when called with no values.
            require(ts.size > 0)
            var max = ts.get(0)
            for (i in 1 until ts.size) {
                max = Math.max(max, ts.get(i).toLong())
            }
            return max
        }

        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        @Suppress("UNCHECKED_CAST")
        fun startCoroutine(
            block: Function2<*, *, *>,
            receiver: AbstractCoroutine<*>,
            completion: AbstractCoroutine<*>
        ) {
            try {
                val continuation = (block as suspend AbstractCoroutine<*>.() -> Any?)
                    .createCoroutineUnintercepted(receiver, completion as Continuation<Any?>)
                    .intercepted()
                continuation.resume(Unit)
            } catch (t: Throwable) {
                // An exception thrown while starting is reported to completion as a failure and
                // also rethrown to the caller.
                completion.resumeWith(Result.failure(t))
                throw t
            }

        }
    }
}
