/*
 * Base adapter whose rows live in an AsyncListDiffer: lists submitted to differ are diffed in the
 * background and dispatched to this adapter, and both the item count and the view type read
 * differ's current list.
 */
package ui.base

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import common.BaseListItem

/** The adapter of a consent screen's list: its rows ([items]) as [differ] last took them. */
abstract class BaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<BaseListItem>() {
        // The same stableId means the same row, so an edited row is updated in place rather than
        // removed and inserted again.
        override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem) = oldItem.stableId == newItem.stableId

        override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem) = oldItem == newItem
    })

    val items: List<BaseListItem>
        get() = differ.currentList

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType
}
