package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn

/** kotlinx's Flow operators under the names the program's Java code calls. */
object Streams {

    /** [flow] without a value that repeats the one before (distinctUntilChanged). */
    @JvmStatic
    fun <T> transform(flow: Flow<T>): ValueStream<T> = ValueStream(flow.distinctUntilChanged())

    /** Collects [flow] in [scope] (launchIn). */
    @JvmStatic
    fun collectIn(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
