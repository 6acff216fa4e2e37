package app.consent.ui

import android.view.View

/**
 * A click listener; [kind] selects what it does with [target]. Kind 1 is a consent request screen's
 * confirm button.
 */
internal class PositiveActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as ConsentRequestFragment).viewModel.onPositiveAction()
        }
    }
}
