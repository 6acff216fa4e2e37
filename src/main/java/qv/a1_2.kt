package qv

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * kotlinx-coroutines' Dispatchers under the short names the code reads: [a] is Dispatchers.IO.
 */
object a1_2 {

    @JvmField
    val a: CoroutineDispatcher = Dispatchers.IO
}
