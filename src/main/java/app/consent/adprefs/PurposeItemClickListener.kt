/*
 * Toggles a purpose row's isExpanded flag on its item, then asks the view model to refresh.
 */
package app.consent.adprefs

import android.view.View

class PurposeItemClickListener(
    private val viewModel: PurposesViewModel,
    private val item: PurposeItemData
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(viewModel) {
            item.isExpanded = !item.isExpanded
            refresh()
        }
    }
}
