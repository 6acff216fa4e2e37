package api

import ads.analytics.stability.TaskFunction

import analytics.Analytics

import com.lorrafen.analytics.event.Event
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

import consent.analytics.resolveState
import consent.gpp.GppHandler
import consent.sync.ApplyConsentRequest
import consent.sync.SyncDependencies
import consent.sync.SyncManager
import consent.sync.SyncRequestFactory

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.logging.Level

import synclog.SyncLoggerHolder

import syncmodel.SyncRequestDto

/**
 * Sends one consent sync and takes the consent server's answer. This is the work of
 * SyncRequestPipeline and SyncRequestMapper (the answer read through TaskFunction's kind 2), with
 * SyncEventHandler's kind 1 (gdpr_consent_sent, the GPP strings stored) and GdprErrorHandler's
 * kind 1 (gdpr_gpp_error), reached directly: those files come into the build with the ads,
 * stability and consent-screen areas that their other kinds reach.
 */
internal class SyncApi(
    private val identity: identification.SyncApi,
    private val consent: consent2.ConsentManager,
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
            .flatMap { (id, gaid, easyAppId) ->
                // The GPP sid and session id are read when the ids have come
                val request = ApplyConsentRequest(
                    deps, id, gaid, easyAppId, manager.sessionTracker.session.id, syncRequest.dto,
                    manager.gdprConsentSettings.getGppSid()
                )
                Single.create(request).subscribeOn(Schedulers.io())
            }
            // The answer's consent_ads object; an error for a non-2xx status or an answer without it
            .map { TaskFunction(deps, 2)(it) as Map<String, Any?> }
            .doOnSuccess(::onAnswer)
            .doOnError { if (log.isEnabled) log.logger.log(Level.WARNING, "[Sync] sync request failed: ${it.message}") }
            .ignoreElement()
            .onErrorComplete()
    }

    private fun onAnswer(response: Map<String, Any?>) {
        val syncLogger = SyncLoggerHolder.LOGGER
        if (syncLogger.isEnabled) syncLogger.logger.log(Level.INFO, "[Sync] sync request success, response=$response")
        val stateInfo = consent.ads.analyticsConsents() ?: com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListStateInfo(emptyMap(), emptyMap())
        val builder = Event.Builder("gdpr_consent_sent")
        builder.put(AnalyticsData.analyticsList.joinToString(separator = "") { "${it.resolveState(stateInfo)}" }, "consent_analytics_state")
        // The consent event is sent before GPP processing, so a GPP failure never suppresses it
        Analytics.send(builder.build())
        val gpp = consent.gppHandler
        // Drop previously stored GPP keys before writing the new ones
        gpp.loadStoredKeys()?.let(gpp::clearStoredKeys)
        val gppString = response["IABGPP_HDR_GppString"]?.toString()?.trim() ?: ""
        val sectionIds = response["IABGPP_GppSID"]?.toString()?.trim() ?: ""
        val result = runCatching { GppHandler.parse(gppString, sectionIds) }
        result.onSuccess { sections ->
            gpp.storage.saveAll(response)
            for ((key, value) in sections) {
                // Sections with a mapped key are written twice: under the mapped name and under IABGPP_<key>_String
                gpp.keyMapping[key]?.let { gpp.writeString(it, value) }
                gpp.writeString("IABGPP_${key}_String", value)
            }
            gpp.flush()
        }
        result.exceptionOrNull()?.let { error ->
            if (syncLogger.isEnabled) syncLogger.logger.log(Level.INFO, "${gpp.logTag} Error processing GPP string: CODE: ${error.message}")
            val event = Event.Builder("gdpr_gpp_error")
            event.put(error.message ?: "unknown error", "issue")
            Analytics.send(event.build())
        }
    }
}
