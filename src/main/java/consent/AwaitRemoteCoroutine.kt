package consent

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Suspends until a state that is not the initial value is observed.
 */
suspend fun StateFlow<LatState>.awaitRemote(): LatState = coroutineScope {
    // Returns at once if the current value is already non-initial, since StateFlow replays its
    // latest value.
    this@awaitRemote
        .filter { (_, isInitial) -> !isInitial }
        .first()
}
