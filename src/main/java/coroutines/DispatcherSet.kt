package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' dispatchers under the names the program's Java code reads. */
object DispatcherSet {

    @JvmField
    val defaultContext: CoroutineContext = Dispatchers.Default
}
