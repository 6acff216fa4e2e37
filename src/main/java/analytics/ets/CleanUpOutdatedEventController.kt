/*
 * Runs outdated-event cleanup whenever a session starts or a new config arrives. The init block
 * merges session states, narrowed by FilteredIntFlow to the started state 101, with remote config
 * emissions. It logs each value and hands every merged value to CleanUpOutdatedEventsJob in
 * EtsScope, so building the object starts collection.
 */
package analytics.ets

import analytics.ets.coroutines.EtsScope
import identification.SyncApi as IdentificationApi
import session.SessionTracker
import analytics.ets.storage.EventStorage
import app.config.RemoteConfigSource
import logging.AppLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

class CleanUpOutdatedEventController(
    val source: RemoteConfigSource,
    sessionTracker: SessionTracker,
    val storage: EventStorage,
    identification: IdentificationApi,
    val logger: AppLogger
) {

    init {
        merge(
            FilteredIntFlow(
                sessionTracker.sessionFlow()
            )
                .onEach(SessionReceivedLogger(this)),
            source.observeConfig().asFlow()
                .onEach(ConfigReceivedLogger(this))
        )
            .onEach(CleanUpOutdatedEventsJob(this))
            .launchIn(EtsScope)

    }
}
