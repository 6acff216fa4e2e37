/*
 * Reserves space under each matching row in getItemOffsets and paints a divider into that space in
 * onDraw; both use hasLine, so a line is drawn only where room was left for it.
 */
package common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorrafen.sudoku.match.R

/** A divider line below each row whose view type is one of [viewTypes]. */
class PurposeItemDecoration(context: Context, private val viewTypes: Set<Int>) : RecyclerView.ItemDecoration() {

    /**
     * One pixel per density unit, truncated but never below 1: density 2.75 gives 2 px, and
     * density 0.75 gives 1 px.
     */
    private val height = context.resources.displayMetrics.density.toInt().coerceAtLeast(1)

    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.eb_consent_divider) }

    private fun hasLine(view: View, parent: RecyclerView): Boolean =
        parent.getChildViewHolder(view)?.itemViewType in viewTypes

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom inset grows, and rows of other view types get no gap.
        outRect.set(0, 0, 0, if (hasLine(view, parent)) height else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            if (hasLine(view, parent)) {
                // The rect spans the row's full width and fills the gap of height pixels just
                // below its bottom edge, which getItemOffsets left empty.
                canvas.drawRect(view.left.toFloat(), view.bottom.toFloat(), view.right.toFloat(), (view.bottom + height).toFloat(), paint)
            }
        }
    }
}
