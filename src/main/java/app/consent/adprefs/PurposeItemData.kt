package app.consent.adprefs

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.google.android.gms.common.internal.Objects
import common.BaseListItem
import common.ExpandableItem

data class PurposeItemData(
    override var isExpanded: Boolean,
    var isSelected: Boolean,
    val legIntAvailable: Boolean,
    var legIntSelected: Boolean,
    val purposeData: PurposeData
) : BaseListItem(3), ExpandableItem {

    /**
     * Built only from the view type 3 and the purpose id, so toggling the mutable flags never
     * changes the stable id.
     */
    private val hash: Int = Objects.hashCode(3, this.purposeData.id)

    override val stableId: Int = hash

    /** The switch's state, under the name the list's listeners read. */
    var selected: Boolean
        get() = isSelected
        @JvmName("setSelectedState")
        set(value) {
            isSelected = value
        }

    /** Whether a legitimate interest may stand for the purpose, under the name the link's handler reads. */
    val hasLegInt: Boolean
        get() = legIntAvailable
}
