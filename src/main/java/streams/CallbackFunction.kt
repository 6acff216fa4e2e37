package streams

import io.reactivex.functions.Function

/** Kind 15 is a callback as an RxJava function, which hands the value on. */
class CallbackFunction(private val target: Any?, private val kind: Int) : Function<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? = when (kind) {
        15 -> (target as (Any?) -> Any?)(value)
        else -> throw IllegalArgumentException("CallbackFunction kind $kind")
    }
}
