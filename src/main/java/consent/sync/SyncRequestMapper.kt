/*
 * Turns the zipped ids into a Single that applies the consent request for one SyncRequestDto. The
 * Triple follows SyncRequestFactory's order, so its second slot holds the adid. The result passes
 * through RetryFunctionAdapter as a map step.
 */
package consent.sync

import ads.analytics.stability.TaskFunction
import schedulers.SchedulerPool
import io.reactivex.rxjava3.core.Single
import syncmodel.SyncRequestDto

internal class SyncRequestMapper(
    val syncManager: SyncManager,
    val request: SyncRequestDto
) : (Triple<String, String, String>) -> Any {

    override fun invoke(
        triple: Triple<String, String, String>
    ): Any =
        triple.let { (instanceId, gamAdvertisingId, easyAppId) ->
            val deps = syncManager.apiClient
            val dto = request.dto
            // Read when invoke runs, which is after both ids are available, not when the returned
            // Single is subscribed.
            val gppSid = syncManager.gdprConsentSettings.getGppSid()
            val sessionId = syncManager.sessionTracker.session.id
            val consentRequest = ApplyConsentRequest(
                deps,
                instanceId,
                gamAdvertisingId,
                easyAppId,
                sessionId,
                dto,
                gppSid
            )
            // Nothing is sent until subscription; because of subscribeOn below, the consentRequest
            // body then runs on SchedulerPool.IO.
            val single = Single.create(consentRequest)
            val retryFunction = TaskFunction(deps, 2)
            val retryAdapter = RetryFunctionAdapter(retryFunction, 2)
            single.map(retryAdapter).subscribeOn(SchedulerPool.IO)
        }

    // The sync's lambda (flac.a_2 apply) hands the zipped ids on untyped.
    @JvmName("invokeAny")
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(value: Any): Any = invoke(value as Triple<String, String, String>)
}
