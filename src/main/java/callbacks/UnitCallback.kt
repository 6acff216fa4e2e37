package callbacks

/** A callback that takes one value and gives nothing back. */
typealias UnitCallback = (Any?) -> Unit
