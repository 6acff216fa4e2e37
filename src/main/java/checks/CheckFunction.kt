package checks

/** A check of one value (a Boolean comes back). */
typealias CheckFunction = (Any?) -> Any?
