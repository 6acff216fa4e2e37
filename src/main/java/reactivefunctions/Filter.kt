package reactivefunctions

/** A test of one value (RxJava's Predicate). */
interface Filter<T> {
    fun test(value: T): Boolean
}
