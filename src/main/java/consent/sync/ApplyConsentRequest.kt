/*
 * Sends one blocking HTTP POST of a sync payload to the configured server's v3 applies endpoint
 * and hands the OkHttp Response to a single RxJava subscriber. The payload is serialized to JSON
 * with Gson, and identity and session values travel as X-Easy headers. As a SingleOnSubscribe, the
 * request runs again on each subscription, on whatever scheduler the subscriber chose.
 */
package consent.sync

import com.lorrafen.consent2.sync.dto.SyncPayload
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import region.RegionInfo

internal class ApplyConsentRequest(
    val deps: SyncDependencies,
    val installationId: String,
    val advertisingId: String,
    val eaid: String,
    val sessionId: Int,
    val payload: SyncPayload,
    val gppSid: String
) : SingleOnSubscribe<Response> {

    /**
     * Anything thrown inside runCatching reaches the subscriber as onError, including the
     * missing-network check, URL parsing and call failures. A non-2xx reply still arrives through
     * onSuccess, because OkHttp's execute throws only on I/O failure.
     */
    override fun subscribe(emitter: SingleEmitter<Response>) {
        runCatching {
            if (!deps.connectionManager.isNetworkAvailable()) {
                throw Exception("Network not available")
            }

            val httpClient = deps.connectionManager.client()

            val builder = Request.Builder()
                .header("X-Easy-Installation-Id", installationId)
                .header("X-Easy-Advertising-Id", advertisingId)
                .header("X-Easy-Eaid", eaid)
                .header("X-Easy-Module-Ver", "5.5.0")
                .header("X-Easy-Module-Type", "streamA")
                .header("X-Easy-Session", sessionId.toString())

            if (gppSid.isNotEmpty()) {
                builder.header("X-Easy-IABGPP-GppSID", gppSid)
            }

            // The consent server is a setting (lorrafen.consent.url).
            val baseUrl = RegionInfo.serverUrl()

            builder.url("$baseUrl/api/v3/applies".toHttpUrl())

            val payloadJson = deps.gson.toJson(payload, SyncPayload::class.java)
            val requestBody = payloadJson
                .toRequestBody("application/json".toMediaTypeOrNull())
            builder.post(requestBody)

            httpClient.newCall(builder.build()).execute()
        }
            .onSuccess(emitter::onSuccess)
            .onFailure(emitter::onError)
    }
}
