package app.consent.adprefs

import android.view.View
import android.widget.CompoundButton

import common.ExpandableItem

import ui.state.allAccepted

/**
 * The switch of [item]'s purpose: its consent bit follows, and so do the "consent to all" card and
 * the switch of the group that holds it.
 */
internal class PurposeSwitchListener(
    private val viewModel: PurposesViewModel,
    private val item: PurposeItemData
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val config = viewModel.remoteConfig
        config.bits()[item.purposeData.id] = isChecked
        item.selected = isChecked
        viewModel.items.filterIsInstance<PurposeGroupItemData>().filter { item in it.items }
            .forEach { it.selected = it.items.map { purpose -> purpose.selected }.allAccepted() }
        val header = viewModel.items.firstOrNull { it is AdPrefsHeaderData } as AdPrefsHeaderData
        header.allAccepted = config.purposeIds.map { config.bits()[it] }.allAccepted()
        viewModel.refresh()
        config.setPending(true)
    }
}

/** The switch of a purpose in a group's list. */
internal typealias PurposeCheckedChangeListener = PurposeSwitchListener

/** A tap on a row or on its "learn more": the row opens or closes. */
internal class ExpandClickListener(
    private val viewModel: PurposesViewModel,
    private val item: ExpandableItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.isExpanded = !item.isExpanded
        viewModel.refresh()
    }
}

internal typealias PurposeInfoClickListener = ExpandClickListener
internal typealias SpecialPurposeInfoListener = ExpandClickListener
internal typealias SpecialPurposeItemClickListener = ExpandClickListener
internal typealias FeatureClickListener = ExpandClickListener
internal typealias FeatureItemClickListener = ExpandClickListener
