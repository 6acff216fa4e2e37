package common

/** A row that opens to show its description. */
interface ExpandableItem {

    var isExpanded: Boolean
}
