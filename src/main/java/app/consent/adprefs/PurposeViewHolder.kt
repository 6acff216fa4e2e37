/*
 * Holds a purpose row's binding and hands its chevron and dropdown content views to BaseViewHolder
 * through the two overrides.
 */
package app.consent.adprefs

import android.view.View
import android.widget.ImageView
import common.BaseViewHolder
import databinding.PurposeItemBinding

class PurposeViewHolder(
    val binding: PurposeItemBinding
) : BaseViewHolder<PurposeItemData, PurposesViewModel>(
    binding.root
) {

    override fun getChevron(): ImageView = binding.chevron
    override fun getDropdownContent(): View = binding.dropdownContent
}
