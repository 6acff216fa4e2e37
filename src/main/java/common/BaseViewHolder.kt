package common

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of an expandable row: its dropdown content shows while the item is expanded, and its
 * chevron points up then.
 */
abstract class BaseViewHolder<T : ExpandableItem, VM>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun getChevron(): ImageView

    abstract fun getDropdownContent(): View

    fun updateExpandState(item: T) {
        getDropdownContent().visibility = if (item.isExpanded) View.VISIBLE else View.GONE
        getChevron().rotation = if (item.isExpanded) 180f else 0f
    }

    fun bind(item: T) = updateExpandState(item)
}
