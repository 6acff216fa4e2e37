/*
 * Refreshes a consent fragment's scroll indicators after the next layout of a view, removing
 * itself first so it fires only once for each registration.
 */
package app.consent.ui

import android.view.View

internal class ScrollLayoutListener(
    private val fragment: ConsentRequestFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        fragment.updateScrollIndicators()
    }
}
