package com.lorrafen.ads

import streamfunctions.ItemConsumer

/** RxJava's Consumer handing each value to [target]; every kind alike. */
class ConsumerAdapter(private val target: (Any?) -> Any?, val kind: Int) : ItemConsumer {
    override fun accept(value: Any?) {
        target(value)
    }
}
