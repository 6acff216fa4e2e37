package reactivefunctions

/** A function of one value (RxJava's Function, with the nullable types that app.action gives it). */
interface Mapper<T, R> {
    fun apply(value: T): R
}
