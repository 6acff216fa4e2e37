/*
 * Cancellation callback that unregisters the layout listener, but only while the observer is
 * alive, because a dead ViewTreeObserver throws on removal.
 */
package banner

import android.view.View

internal class LayoutListenerRemover(
    private val view: View,
    private val listener: LayoutWaiter
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        view.viewTreeObserver
            .takeIf { it.isAlive }
            ?.removeOnGlobalLayoutListener(listener)
    }
}
