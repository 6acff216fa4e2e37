package mappers

import io.reactivex.functions.Function

/** [mapper] as an RxJava function; kind 2 is t_2's, which hands the value on. */
class MapperWrapper(private val mapper: (Any?) -> Any?, private val kind: Int) : Function<Any?, Any?> {

    override fun apply(value: Any): Any? = when (kind) {
        2 -> mapper(value)
        else -> throw IllegalArgumentException("MapperWrapper kind $kind")
    }
}
