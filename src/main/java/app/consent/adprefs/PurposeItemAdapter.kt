/*
 * Adapts a list of PurposeItemData to rows that show a purpose's name, description, main switch,
 * optional legInt switch, learn-more link and expandable dropdown. Each row is inflated from the
 * purpose item layout, with every child view looked up by id, and is bound from the item at its
 * position. Every switch, link and row click is routed back to the shared PurposesViewModel
 * together with that row's item. The items list is public and mutable, and it is read afresh on
 * each count, id and bind call.
 */
package app.consent.adprefs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorrafen.sudoku.match.R
import com.google.android.material.switchmaterial.SwitchMaterial
import databinding.PurposeItemBinding

class PurposeItemAdapter(
    var items: ArrayList<PurposeItemData>,
    private val viewModel: PurposesViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Stable ids let RecyclerView keep a row's view across data changes. They must be set
        // before any adapter observer is registered, which doing it in init ensures.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Ids come from the purpose id; for example, a purpose with id 7 gets item id 7L, so two items
     * with the same purpose id would share an id.
     */
    override fun getItemId(position: Int): Long = items[position].purposeData.id.toLong()

    /**
     * Every row has the same view type, 3, which is the value PurposeItemData passes to
     * BaseListItem.
     */
    override fun getItemViewType(position: Int): Int = 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.eb_consent_purpose_item, parent, false)
        // id of the view that is looked up, reported when it is missing
        var missingId = R.id.chevron
        val chevron = ViewBindings.findChildViewById<ImageView>(view, R.id.chevron)
        if (chevron != null) {
            missingId = R.id.description
            val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
            if (description != null) {
                missingId = R.id.descriptionLearnMore
                val descriptionLearnMore = ViewBindings.findChildViewById<TextView>(view, R.id.descriptionLearnMore)
                if (descriptionLearnMore != null) {
                    missingId = R.id.dropdownContent
                    val dropdownContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.dropdownContent)
                    if (dropdownContent != null) {
                        missingId = R.id.dropdownContentBarrier
                        // The barrier is only checked for presence and is not kept in the binding.
                        if (ViewBindings.findChildViewById<Barrier>(view, R.id.dropdownContentBarrier) != null) {
                            missingId = R.id.legIntSwitch
                            val legIntSwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, R.id.legIntSwitch)
                            if (legIntSwitch != null) {
                                missingId = R.id.legIntSwitchLabel
                                val legIntSwitchLabel =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.legIntSwitchLabel)
                                if (legIntSwitchLabel != null) {
                                    missingId = R.id.mainSwitch
                                    val mainSwitch =
                                        ViewBindings.findChildViewById<SwitchMaterial>(view, R.id.mainSwitch)
                                    if (mainSwitch != null) {
                                        missingId = R.id.title
                                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                        if (title != null) {
                                            return PurposeViewHolder(
                                                PurposeItemBinding(
                                                    view as ConstraintLayout,
                                                    chevron,
                                                    description,
                                                    descriptionLearnMore,
                                                    dropdownContent,
                                                    legIntSwitch,
                                                    legIntSwitchLabel,
                                                    mainSwitch,
                                                    title
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for any missing view; missingId holds the id being looked up when the chain
        // stopped.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val purposeHolder = holder as PurposeViewHolder
        val item = items[position]
        val binding = purposeHolder.binding
        val purposeData = item.purposeData
        binding.title.text = purposeData.name
        binding.description.text = purposeData.description
        val mainSwitch = binding.mainSwitch
        // The old listener is removed before isChecked is set, so a recycled row's listener, which
        // still holds the previous item, does not report this bind as a user toggle.
        mainSwitch.setOnCheckedChangeListener(null)
        mainSwitch.isChecked = item.isSelected
        // A new listener is made on every bind so that it holds this position's item.
        mainSwitch.setOnCheckedChangeListener(PurposeCheckedChangeListener(viewModel, item))
        val legIntSwitchLabel = binding.legIntSwitchLabel
        val legIntSwitch = binding.legIntSwitch
        // When legInt is not available, both the label and the switch are GONE so they take no
        // space, and the switch's checked state and listener are left as they were.
        if (item.legIntAvailable) {
            legIntSwitchLabel.visibility = View.VISIBLE
            legIntSwitch.visibility = View.VISIBLE
            // The same detach, set and reattach order as the main switch keeps binding from
            // calling onLegIntToggled.
            legIntSwitch.setOnCheckedChangeListener(null)
            legIntSwitch.isChecked = item.legIntSelected
            legIntSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.onLegIntToggled(item, isChecked) }
        } else {
            legIntSwitchLabel.visibility = View.GONE
            legIntSwitch.visibility = View.GONE
        }
        binding.descriptionLearnMore.setOnClickListener { viewModel.onLearnMoreClick(item) }
        // A click anywhere on the row toggles its expansion through PurposeItemClickListener.
        purposeHolder.itemView.setOnClickListener(PurposeItemClickListener(viewModel, item))
        // updateExpandState, provided by BaseViewHolder, is given the item after all other views
        // are bound.
        purposeHolder.updateExpandState(item)
    }
}
