package callbacks

/** A check of two values (a Boolean comes back). */
typealias PairPredicate = (Any?, Any?) -> Any?
