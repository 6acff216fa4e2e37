package com.lorrafen.ads

import io.reactivex.functions.Consumer

/**
 * Hands each value to the callback [target] (kind 1: an immediate event's send result to its
 * ImmediateSendResultHandler, androidx.room.DispatchFunctionCallback's kind 8).
 */
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Unit)(value)
    }
}
