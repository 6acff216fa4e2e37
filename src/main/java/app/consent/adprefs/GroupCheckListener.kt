/*
 * Flips a purpose group and all of its purposes together when the group's switch changes. It
 * writes each purpose id into the remote config bits and rebuilds the select-all header from those
 * bits. Then it refreshes the list and marks the config pending.
 */
package app.consent.adprefs

import android.widget.CompoundButton
import ui.state.allAccepted

internal class GroupCheckListener(
    val viewModel: PurposesViewModel,
    val group: PurposeGroupItemData
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The new state is read from group.selected, not from isChecked: true becomes false, while
        // false or null becomes true.
        val checked = when (group.selected) {
            true -> false
            false, null -> true
        }

        viewModel.remoteConfig.apply {
            // First toggle all items in group
            group.items.forEach { item ->
                bits().set(item.purposeData.id, checked)
                item.selected = checked
            }
            // Toggle group
            group.selected = checked
        }

        // Update header & items
        val header = viewModel.items.firstOrNull { it is AdPrefsHeaderData } as AdPrefsHeaderData
        val ids = viewModel.remoteConfig.purposeIds
        header.allAccepted = viewModel.remoteConfig.bits().let {
            ids.map { id -> it[id.toInt()] }
        }.allAccepted()

        viewModel.refresh()
        viewModel.remoteConfig.setPending(true)
    }
}
