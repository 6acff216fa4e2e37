package lc

/** Argument checks (Guava's Preconditions). */
object a_2 {
    @JvmStatic
    fun b(expression: Boolean) = require(expression)
}
