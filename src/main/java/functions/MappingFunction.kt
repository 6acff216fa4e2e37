package functions

/** A function that maps one value to another. */
typealias MappingFunction = (Any?) -> Any?
