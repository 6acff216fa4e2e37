/*
 * Keeps a StateFlow of LatState that starts with the locally stored enabled flag, marked as
 * initial, and replaces it with a flag fetched from storage each time the app comes to the
 * foreground. An atomic flag lets only one fetch run at a time. On success the fetched flag is
 * written back to settings before being emitted as non-initial. On error the current flag is
 * re-emitted as non-initial, so suspended awaitRemote callers resume either way.
 */
package consent

import scope.ConsentScope
import consent.log.ConsentLog
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import lifecycle.ApplicationTracker
import identification.SyncApi as StorageSource

class LatProviderImpl(
    applicationTracker: ApplicationTracker,
    settings: LatSettings,
    private val storage: StorageSource,
) : StateFlowSource<LatState> {

    /**
     * Guards against concurrent refreshes.
     */
    internal val refreshing = AtomicBoolean(false)

    /**
     * Read once at construction. isEnabled reads this value and a successful refresh writes it, so
     * the stored flag follows the last remote result.
     */
    private val enabled = settings.loadLatEnabled()

    private val enabledChanges = enabled.asObservable().distinctUntilChanged()

    /**
     * Built on first access from the stored flag at that moment, with isInitialValue true until a
     * refresh finishes.
     */
    val stateFlow: MutableStateFlow<LatState> by lazy {
        MutableStateFlow(LatState(isEnabled, isInitialValue = true))
    }

    override val flow = stateFlow

    init {
        // Every foreground transition starts a refresh, subject to the guard in refresh.
        ConsentScope.launch {
            applicationTracker.isForeground.collect { isForeground ->
                if (isForeground) {
                    refresh()
                }
            }
        }
    }

    internal fun refresh() {
        // The compare-and-set both tests and claims the guard. A foreground event that arrives
        // while a fetch is pending returns here without subscribing again.
        if (!refreshing.compareAndSet(false, true)) {
            ConsentLog.fine { "[LatProvider] Refresh already in progress, skipped" }
            return
        }
        ConsentLog.fine { "[LatProvider] refresh started" }

        storage.latId
            .map { (_, isEnabled) -> isEnabled }
            .subscribeBy(
                onError = {
                    ConsentLog.fine { "[LatProvider] Failed to refresh due to $it" }
                    refreshing.compareAndSet(true, false)
                    ConsentScope.launch {
                        // Each callback clears the guard first, so the next foreground event can
                        // refresh. Emitting the same value with isInitialValue false still wakes
                        // awaiters. If the current value is already non-initial with that flag,
                        // StateFlow equality means nothing new is emitted.
                        stateFlow.emit(LatState(stateFlow.value.isEnable, false))
                    }
                },
                onSuccess = { isEnabled ->
                    ConsentLog.fine { "[LatProvider] refresh complete" }
                    enabled.set(isEnabled)
                    refreshing.compareAndSet(true, false)
                    ConsentScope.launch {
                        // enabled is updated before this emit, so isEnabled already matches the
                        // new state when collectors see it.
                        stateFlow.emit(stateFlow.value.copy(isEnable = isEnabled, isInitialValue = false))
                    }
                }
            )
    }

    val isEnabled: Boolean
        get() = enabled.get()
}
