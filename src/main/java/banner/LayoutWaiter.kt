/*
 * One-shot layout listener: on the first global layout it unregisters itself, then resumes the
 * waiting coroutine with the view's width unless that coroutine is no longer active.
 */
package banner

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation

internal class LayoutWaiter(
    private val view: View,
    private val continuation: CancellableContinuation<Int>
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val width = view.width
        if (continuation.isActive)
            continuation.resumeWith(Result.success(width))
    }
}
