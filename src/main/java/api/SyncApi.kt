package api

import androidx.room.support.b_2

import app.interstitial.ErrorConsumer

import consent.sync.SyncDependencies
import consent.sync.SyncManager
import consent.sync.SyncRequestFactory
import consent.sync.SyncRequestMapper
import consent.wiring2.SyncEventHandler

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.logging.Level

import synclog.SyncLoggerHolder

import syncmodel.SyncRequestDto

/**
 * Sends one consent sync and takes the consent server's answer through SyncEventHandler's kind 1
 * (gdpr_consent_sent, the GPP strings stored, GdprErrorHandler's kind 1 on a bad GPP string); the
 * request goes through SyncRequestMapper (the answer read through TaskFunction's kind 2), a failed
 * one through ErrorConsumer's kind 1 (androidx.room.support.b_2, SyncRequestPipeline's RoomCallback). The rest
 * is the work of SyncRequestPipeline, reached directly: that file comes into the build with the
 * ads and stability areas that its helpers reach.
 */
internal class SyncApi(
    private val identity: identification.SyncApi,
    private val syncManager: () -> SyncManager
) {

    fun sync(syncRequest: SyncRequestDto, deps: SyncDependencies): Completable {
        val log = SyncLoggerHolder.instance
        if (log.isEnabled) log.logger.log(Level.INFO, "[Sync] send sync request")
        val manager = syncManager()
        // Cleared before the request runs
        manager.settings.shouldSync().set(false)
        val instanceId = Single.fromCallable { identity.installationIdProvider.getInstallationId() }
        val adid = Single.fromObservable(rx.ObservableUtils.v3(identity.getAdvertisingId().toObservable()))
        val factory = SyncRequestFactory(identity)
        return Single.zip(instanceId, adid) { id, gaid -> factory(id, gaid) }
            // The answer's consent_ads object; an error for a non-2xx status or an answer without it
            .flatMap { SyncRequestMapper(manager, syncRequest)(it) as Single<Map<*, *>> }
            .doOnSuccess { SyncEventHandler(manager, 1)(it) }
            .doOnError(ErrorConsumer(b_2(manager, 1), 1))
            .ignoreElement()
            .onErrorComplete()
    }
}
