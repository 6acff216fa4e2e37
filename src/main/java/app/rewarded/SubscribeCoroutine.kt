/*
 * Collects non-null app state values from the foreground watcher and passes them to StateCollector
 * only while the ad is showing. It suspends until the flow ends.
 */
package app.rewarded

import com.lorrafen.ads.controller.rewarded.RewardedImpl
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

/**
 * Starts collecting app state events.
 */
internal suspend fun RewardedImpl.subscribeCoroutine() {
    val appState = appForegroundWatcher.observeState()
    appState
        .filterNotNull()
        .filter { isShowing }
        .collect(StateCollector(this))
}
