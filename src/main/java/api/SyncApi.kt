package api

import consent.sync.SyncDependencies
import consent.sync.SyncManager
import consent.sync.SyncRequestPipeline

import io.reactivex.rxjava3.core.Completable

import syncmodel.SyncRequestDto

/**
 * Sends one consent sync through SyncRequestPipeline: the ids zipped into the request
 * (SyncRequestFactory through CallbackAdapter's kind 3), the request (SyncRequestMapper), the answer
 * (SyncEventHandler's kind 1) and a failed request's log (ErrorConsumer's kind 1). A failed sync
 * ends here, so the next change still syncs.
 */
internal class SyncApi(
    private val identity: identification.SyncApi,
    private val syncManager: () -> SyncManager
) {

    fun sync(syncRequest: SyncRequestDto, deps: SyncDependencies): Completable =
        (SyncRequestPipeline(syncManager(), identity)(syncRequest) as Completable).onErrorComplete()
}
