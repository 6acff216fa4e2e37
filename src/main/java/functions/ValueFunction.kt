package st

/** A function of one value (RxJava's Function), under its short name. */
fun interface f<T, R> {
    fun apply(value: T): R
}
