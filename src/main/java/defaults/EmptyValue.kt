package defaults

/** The value of a step that has none to give. */
object EmptyValue
