package com.lorrafen.rate.unity

import io.reactivex.functions.Function

/**
 * Kotlin functions as Rx Functions, one [kind] each. Kind 8 applies a one-argument function
 * ([target]): the rate dialog's event mapper.
 */
class EventMapFunction(private val target: Any, private val kind: Int) : Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = when (kind) {
        8 -> (target as (Any) -> Any)(value)
        else -> error("No Rx function of kind $kind in the build")
    }
}
