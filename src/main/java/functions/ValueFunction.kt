package functions

/** A function of one value (like RxJava's Function, with nullable types). */
fun interface ValueFunction<T, R> {
    fun apply(value: T): R
}
