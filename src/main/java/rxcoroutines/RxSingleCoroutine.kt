package rxcoroutines

import io.reactivex.SingleEmitter
import io.reactivex.plugins.RxJavaPlugins
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

/** A coroutine that emits its block's result, or its error, to a Single's [emitter]. */
@OptIn(InternalCoroutinesApi::class)
class RxSingleCoroutine<T : Any>(context: CoroutineContext, private val emitter: SingleEmitter<T>) :
    AbstractCoroutine<T>(context, false, true) {

    override fun onCompleted(value: T) = emitter.onSuccess(value)

    // An error after the Single was disposed has nobody to go to: RxJava's error handler gets it
    // (not the cancellation that the dispose itself caused).
    override fun onCancelled(cause: Throwable, handled: Boolean) {
        if (!emitter.tryOnError(cause) && cause !is CancellationException) RxJavaPlugins.onError(cause)
    }
}
