/*
 * Routes integer state updates to the tracker's hang watcher: 100 stops it, 101 starts it, and any
 * other value does nothing.
 */
package ads.analytics.stability

class CacheStateCollector(
    val tracker: StabilityTrackerImpl
) : suspend (Int) -> Unit {

    override suspend fun invoke(newValue: Int) {
        when (newValue) {
            100 -> {
                tracker.hangWatcher.stop()
            }
            101 -> {
                tracker.hangWatcher.start()
            }
        }
    }
}
