package app.ads.dispatch

import androidx.core.widget.NestedScrollView

import app.consent.ui.ConsentRequestFragment

/**
 * A scroll listener shared by several screens; [kind] selects what it does with [target]. Kind 12
 * keeps a consent request screen's scroll indicators up to date.
 */
internal class ScrollChangeLambda(private val target: Any, private val kind: Int) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            12 -> (target as ConsentRequestFragment).updateScrollIndicators()
        }
    }
}
