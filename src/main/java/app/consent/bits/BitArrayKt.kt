/*
 * Renders bits 1 through length, in order, as a string of '0' and '1' characters.
 */
package app.consent.bits

fun BitArray.toBitString(): String {
    if (length == 0) return ""
    return buildString {
        for (idx in 1..length) {
            val bit = this@toBitString[idx]
            append(if (bit) 1 else 0)
        }
    }
}
