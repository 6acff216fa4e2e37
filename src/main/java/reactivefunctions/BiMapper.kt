package reactivefunctions

/** A function of two values (RxJava's BiFunction, with the nullable result that app.action gives it). */
interface BiMapper<T1, T2, R> {
    fun apply(first: T1, second: T2): R
}
