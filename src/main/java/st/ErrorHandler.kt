package st

/** A function of one value under the name its callers use. */
typealias ErrorHandler = f<Any, Any?>
