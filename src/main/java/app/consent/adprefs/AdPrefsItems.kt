package app.consent.adprefs

import common.BaseListItem
import common.ExpandableItem

/** The text at the top of the ad preferences, with its link to the legitimate-interest purposes. */
object AdPrefsDescriptionData : BaseListItem(0) {
    override val stableId = 0
}

/**
 * The "consent to all" card: [allAccepted] true when every purpose is on, false when none is, null
 * when some are.
 */
data class AdPrefsHeaderData(var allAccepted: Boolean?) : BaseListItem(1) {

    override val stableId = 1

    /** The same answer, under the names the listeners read. */
    val isChecked: Boolean?
        get() = allAccepted

    val isSelected: Boolean?
        get() = allAccepted
}

/** A heading of the list (the string resource [text]). */
data class AdPrefsLabelData(val text: Int) : BaseListItem(2) {
    override val stableId = 2 + 31 * text
}

/** Purposes shown together under one switch. */
data class PurposeGroupItemData(
    val groupTitle: String,
    val groupDescription: String,
    val items: ArrayList<PurposeItemData>,
    var selected: Boolean?,
    override var isExpanded: Boolean = false
) : BaseListItem(4), ExpandableItem {

    override val stableId = 4 + 31 * groupTitle.hashCode()

    var expanded: Boolean
        get() = isExpanded
        @JvmName("setExpandedState")
        set(value) {
            isExpanded = value
        }

    val purposes: List<PurposeItemData>
        get() = items
}

/** A special purpose: vendors use data for it without asking. */
data class SpecialPurposeItemData(val title: String, val description: String, override var isExpanded: Boolean = false) :
    BaseListItem(5), ExpandableItem {
    override val stableId = 5 + 31 * title.hashCode()
}

/** A feature that vendors use for their purposes. */
data class FeatureItemData(val feature: Feature, override var isExpanded: Boolean = false) : BaseListItem(6), ExpandableItem {

    override val stableId = 6 + 31 * feature.title.hashCode()

    data class Feature(val title: String, val description: String)
}

/** The card that opens the partners list, at the end. */
object AdPrefsFooterData : BaseListItem(7) {
    override val stableId = 7
}
