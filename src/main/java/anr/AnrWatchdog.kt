package anr

import config.AnrConfig

import kotlinx.coroutines.Job

/**
 * Watches the main thread: while [configProvider] has it on, its [job] (an AnrWatchdogTask) hands
 * [onAnr] the main thread's stack each time that thread stays blocked past the config's limit.
 */
class AnrWatchdog(val configProvider: () -> AnrConfig, val onAnr: (AnrInfo) -> Unit) {

    @Volatile
    var job: Job? = null

    fun stop() {
        job?.cancel(null)
        job = null
    }
}
