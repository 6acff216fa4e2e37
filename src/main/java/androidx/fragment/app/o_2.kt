package androidx.fragment.app

import io.reactivex.functions.Function

/** The program's lambda (not AndroidX's): kind 15 is a callback as an RxJava function, which hands the value on. */
class o_2(private val target: Any?, private val kind: Int) : Function<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? = when (kind) {
        15 -> (target as (Any?) -> Any?)(value)
        else -> throw IllegalArgumentException("o_2 kind $kind")
    }
}
