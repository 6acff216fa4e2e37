package androidx.constraintlayout.motion.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * A merged lambda of the program under ConstraintLayout's package. Kind 7 runs when a submitted
 * list is in place: the adapter rebinds its rows.
 */
class a_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val value: Any?) : Runnable {

    override fun run() {
        (target as RecyclerView.Adapter<*>).notifyItemRangeChanged(0, (value as List<*>).size)
    }
}
