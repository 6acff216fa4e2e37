package consentui

import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose rows ([items]) are replaced outright (ReportingCallback's kind 5). */
abstract class ItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any?> = emptyList()

    override fun getItemCount(): Int = items.size
}
