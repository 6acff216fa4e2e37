package app.consent.ui

import android.view.View

/**
 * A click listener; [kind] selects what it does with [target]. Kind 1,
 * a consent request screen's toolbar navigation, goes back as the device's back button does.
 */
internal class NavigateBackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as ConsentRequestFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
