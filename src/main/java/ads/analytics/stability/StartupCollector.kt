package ads.analytics.stability

import kotlin.coroutines.Continuation

/**
 * What StartupRunnable hands each application state to: the owner's tracker's ANR watchdog
 * (StateChangeHandler), then its hang watcher (CacheStateCollector). The continuation that the
 * caller passes, as Kotlin's suspend lambdas take one, is not used.
 */
class StartupCollector(owner: AppStartup, continuation: Continuation<*>?) : suspend (Int) -> Unit {

    private val watchdog = StateChangeHandler(owner.tracker)

    private val hangWatcher = CacheStateCollector(owner.tracker)

    override suspend fun invoke(state: Int) {
        watchdog(state)
        hangWatcher(state)
    }
}
