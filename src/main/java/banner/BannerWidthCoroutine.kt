/*
 * Suspends until the view's next global layout pass and returns its width then. Cancelling the
 * wait unregisters the layout listener, so the listener does not outlive the coroutine.
 */
package banner

import android.view.View
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class BannerWidthCoroutine(
    private val impl: BannerContainerImpl,
    private val view: View
) {
    suspend fun await(): Int {
        return suspendCancellableCoroutine<Int> { continuation: CancellableContinuation<Int> ->
            val listener = LayoutWaiter(view, continuation)
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            continuation.invokeOnCancellation(LayoutListenerRemover(view, listener))
        }
    }
}
