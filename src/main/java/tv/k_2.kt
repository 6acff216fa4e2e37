package tv

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * kotlinx Flow operators under the short names the code calls.
 */
object k_2 {

    /**
     * distinctUntilChanged: lets a value through only when it differs from the one before.
     */
    @JvmStatic
    fun <T> h(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
