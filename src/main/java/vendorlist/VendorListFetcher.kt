/*
 * Downloads the vendor list JSON over HTTP as a QuietSingle source and emits the content language
 * paired with the raw body. refreshVendorList subscribes to it on the io scheduler, then parses
 * and stores the body.
 */
package vendorlist

import java.io.IOException
import app.util.DeviceUtils
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import region.RegionInfo
import org.json.JSONObject
import reactivesingle.QuietSingle
import reactivesingle.QuietSingleSource

class VendorListFetcher(
    private val client: VendorListClient,
    private val language: String,
    private val version: Int
) : QuietSingleSource<Pair<String, String>> {
    @Throws(IOException::class)
    override fun subscribe(emitter: QuietSingle.Emitter<Pair<String, String>>) {
        // Fails at once without a network rather than attempting the call.
        if (!client.connectionManager.isNetworkAvailable()) {
            emitter.tryOnError(Exception("Network not available"))
            return
        }
        // A positive version is added as a query: 120 gives /api/v3/vendor_list?v=120. Zero or
        // less requests the plain path.
        client.connectionManager.okHttpClient.newCall(
            Request.Builder()
                .header("Accept-Language", language)
                .header("X-Easy-Module-Ver", "5.5.0")
                .header("X-Easy-Module-Type", "streamA")
                .url(
                    RegionInfo.serverUrl().let { baseUrl ->
                        if (version > 0) "$baseUrl/api/v3/vendor_list?v=$version".toHttpUrl()
                        else "$baseUrl/api/v3/vendor_list".toHttpUrl()
                    }
                ).get()
                .build()
        ).execute().use { response ->
            try {
                // require throws IllegalArgumentException, which the catch below reports through
                // the emitter like every other failure in this block.
                require(response.isSuccessful) {
                    "Unsuccessful response: ${response.code}"
                }
                val body = response.body?.string()
                if (body.isNullOrEmpty()) {
                    throw Exception("Empty response body")
                }
                // Built only to check that the body parses as JSON. A malformed body throws and is
                // reported as an error.
                JSONObject(body)
                var lang = response.header("X-Easy-Consent-Language")
                if (lang.isNullOrEmpty()) {
                    // Falls back to the primary subtag of the requested tag, so "en-US" becomes
                    // "en".
                    lang = language.substringBefore('-').lowercase()
                }
                if (lang.isEmpty()) {
                    throw Exception("Error: language code must not be empty!")
                }
                emitter.onSuccess(Pair(lang, body))
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.tryOnError(e)
                }
            }
        }
    }
}
