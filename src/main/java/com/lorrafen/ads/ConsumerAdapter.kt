package com.lorrafen.ads

import io.reactivex.functions.Consumer

/** RxJava's Consumer handing each value to [target]; every kind alike. */
class ConsumerAdapter(private val target: (Any?) -> Any?, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        target(value)
    }
}
