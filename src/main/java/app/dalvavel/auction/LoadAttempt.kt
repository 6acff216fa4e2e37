package app.dalvavel.auction

import app.dalvavel.DalvaVelResult

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * One run of the post-bid auction: the loads it started (each network's priority and count, [add]),
 * how many have ended and how many with an ad ([onLoaded]), and how many of those ads the auction has
 * received ([onReceived]). [awaitComplete] returns once every load has ended and its ad is in.
 */
class LoadAttempt {

    private val loads = mutableListOf<Pair<Int, Int>>()

    private var expected = 0

    private var finished = 0

    private var loaded = 0

    private var received = 0

    private val changes = MutableStateFlow(0)

    @Synchronized
    fun add(priority: Int, loaderCount: Int) {
        loads += priority to loaderCount
        expected += loaderCount
        changes.value++
    }

    @Synchronized
    fun onLoaded(result: DalvaVelResult<*>) {
        finished++
        if (result is DalvaVelResult.Loader) loaded++
        changes.value++
    }

    @Synchronized
    fun onReceived(result: DalvaVelResult<*>) {
        if (result is DalvaVelResult.Loader && result.attempt === this) {
            received++
            changes.value++
        }
    }

    /** A run that started no load (its results came from the cache) ends with its flow instead. */
    val isComplete: Boolean
        @Synchronized get() = expected > 0 && finished >= expected && received >= loaded

    suspend fun awaitComplete() {
        changes.first { isComplete }
    }

    @Synchronized
    override fun toString(): String = "LoadAttempt(loads=$loads, ended $finished of $expected, $loaded with an ad)"
}
