package st

/** A test of one value (RxJava's Predicate), under its short name. */
fun interface g<T> {
    fun test(value: T): Boolean
}
