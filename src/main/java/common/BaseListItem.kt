package common

/** A row of a consent screen's list: its view type, and an id that stays while its state changes. */
abstract class BaseListItem(val viewType: Int) {

    abstract val stableId: Int
}
