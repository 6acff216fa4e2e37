package util

/**
 * Reads a config flag sent as a number: 1 is true, 0 is false, anything else is no value.
 */
fun Int.intToBoolean(): Boolean? = when (this) {
    1 -> true
    0 -> false
    else -> null
}
