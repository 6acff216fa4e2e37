package qv

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

/**
 * kotlinx-coroutines' CoroutineScope(context) under the name the scopes call.
 */
object l0 {

    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
