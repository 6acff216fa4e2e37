/*
 * Exposes an Int state stream, per-placement availability and cache checks, and reset and clear.
 */
package app.rewarded

import io.reactivex.rxjava3.core.Observable

interface RewardedEvents {
    val stateFlow: Observable<Int>

    fun isAvailable(placement: String): Boolean

    fun isCached(placement: String): Boolean

    fun reset()

    fun clear()
}
