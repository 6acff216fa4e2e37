package qv

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * kotlinx-coroutines' Dispatchers under the names the scopes read: [a] IO, [c] Default.
 */
object a1_2 {

    @JvmField
    val a: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val c: CoroutineDispatcher = Dispatchers.Default
}
