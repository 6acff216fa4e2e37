package tl

/** A function of one value, under its short name. */
fun interface f<T, R> {
    fun apply(value: T): R
}
