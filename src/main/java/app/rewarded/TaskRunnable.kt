/*
 * Runs one of three actions by type. Type 0 finishes a rewarded controller's completion. Type 1
 * connects each adapter of an events controller to its event and config streams. Any other type
 * launches a sync on the app scope.
 */
package app.rewarded

import analytics.EventsController
import app.coroutines.AppScope
import eventslog.EventsLog
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.logging.Level
import kotlinx.coroutines.launch
import sync.SyncService

class TaskRunnable(val target: Any, val type: Int) : Action {
    override fun run() {
        when (type) {
            0 -> {
                (target as RewardedControllerImpl).handleCompletion()
            }
            1 -> {
                val adUnits = (target as EventsController).adapters
                adUnits.forEach { adUnit ->
                    val logger = EventsLog
                    if (logger.enabled) {
                        logger.logger.log(Level.CONFIG, "Register ${adUnit.name} adapter for events")
                    }

                    // Each adapter gets two subscriptions on the computation scheduler. Events and
                    // configs reach the adapter only if it reports support for them, and the empty
                    // error handlers end a failing stream without a crash.
                    val scheduler = Schedulers.computation()
                    target.eventStream.observeOn(scheduler)
                        .filter { event -> target.isEventSupported(adUnit, event) }
                        .subscribeBy(
                            onError = { },
                            onNext = { event -> target.sendEvent(adUnit, event) }
                        )

                    target.configStream.observeOn(scheduler)
                        .filter { config -> adUnit.isConfigSupported(config) }
                        .subscribeBy(
                            onError = { },
                            onNext = { config -> target.applyConfig(adUnit, config) }
                        )
                }
            }
            else -> {
                val service = target as SyncService
                // The sync runs in a coroutine, so run returns before the sync finishes.
                AppScope.scope.launch { service.sync() }
            }
        }
    }
}
