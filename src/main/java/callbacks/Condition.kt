package callbacks

/** A test of one value (like RxJava's Predicate). */
fun interface Condition<T> {
    fun test(value: T): Boolean
}
