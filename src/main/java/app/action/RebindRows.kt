package app.action

import androidx.recyclerview.widget.RecyclerView

/**
 * Kind 7 runs when a submitted list is in place: the adapter rebinds its rows.
 */
class RebindRows(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val value: Any?) : Runnable {

    override fun run() {
        (target as RecyclerView.Adapter<*>).notifyItemRangeChanged(0, (value as List<*>).size)
    }
}
