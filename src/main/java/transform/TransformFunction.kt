package transform

/** A function that turns a value into another ([apply]). */
interface TransformFunction<T, R> {
    fun apply(value: T): R
}
