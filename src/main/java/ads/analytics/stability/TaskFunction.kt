/*
 * Dispatches by callSite to receiver-specific handlers, casting receiver and p1 to the types each
 * case needs. The cases report an ANR together with ad data, recover from a LAT refresh error,
 * parse a consent sync HTTP response into a map, update button state, forward a back press, and
 * read the current privacy state. Any callSite outside 0 to 4 falls to the last branch.
 */
package ads.analytics.stability

import adinfo.AdParamsFactory
import androidx.activity.OnBackPressedCallback
import anr.AnrInfo
import app.consent.adprefs.AdPrefsFragment
import app.consent.flow.ConsentFlowController
import backpress.BackPressFragment
import consent.LatProviderImpl
import consent.sync.SyncDependencies
import synclog.SyncLoggerHolder
import scope.ConsentScope
import java.util.logging.Level
import kotlinx.coroutines.launch
import okhttp3.Response
import org.json.JSONObject

class TaskFunction(
        private val receiver: Any?,
        private val callSite: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (callSite) {
            0 -> return with(receiver as AnrTracker) {
                val anrInfo = p1 as AnrInfo
                // Uses the impression data of the first controller that has any. With no such
                // controller, adSink is null and the report is marked as having no ad.
                val adSink = adControllers
                        .firstNotNullOfOrNull { it.impressionData }
                        ?.let { AdParamsFactory.create(it) }
                val trace = settings.stacktraceEnabled
                anrReporter.reportAnr(anrInfo, adSink, trace)
                Unit
            }
            1 -> return with(receiver as LatProviderImpl) {
                val throwable = p1 as Throwable
                val logger = SyncLoggerHolder.logger
                val level = Level.WARNING
                if (logger.isEnabled) {
                    logger.delegate.log(level, "[LatProvider] Error on LAT refresh: ${throwable.message}")
                }
                // After an error, a new refresh() is launched in ConsentScope, and only then is
                // the refreshing flag reset to false.
                ConsentScope.launch { refresh() }
                refreshing.set(false)
                Unit
            }
            2 -> return with(receiver as SyncDependencies) {
                val response = p1 as Response
                // A response that is not successful becomes an exception carrying its code and
                // message. The body is not read in that case.
                if(!response.isSuccessful) {
                    throw Exception("Response{code=${response.code}, message=${response.message}}")

                }
                // A missing body is treated as an empty string, which then fails JSON parsing and
                // is reported as invalid JSON.
                val body = response.body?.string() ?: ""
                // Copies the "consent_ads" object into a LinkedHashMap in the order keys() yields
                // them. For example, {"consent_ads":{"a":1,"b":true}} gives {a=1, b=true}. A
                // missing key or malformed JSON is rethrown with the raw body.
                val consentAdsData = try {
                    val consentAdsJSONObject = JSONObject(body).getJSONObject("consent_ads")
                    val map = LinkedHashMap<String, Any?>()
                    val keys = consentAdsJSONObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        map[key] = consentAdsJSONObject.get(key)
                    }
                    map
                } catch(e: Exception) {
                    throw Exception("Response (Invalid JSON): $body")
                }

                consentAdsData
            }
            3 -> return with(receiver as AdPrefsFragment) {
                val isAccepted = p1 as Boolean
                // Both action buttons are enabled together only while the argument is true.
                binding.actions.primaryButton.isEnabled = isAccepted
                binding.actions.secondaryButton.isEnabled = isAccepted
                Unit
            }
            4 -> return with(receiver as BackPressFragment) {
                // The callback is only cast. The press is handled by the presenter.
                p1 as OnBackPressedCallback
                presenter.onBackPressed()
                Unit
            }
            else -> return with(receiver as ConsentFlowController) {
                p1 as Unit
                consentInfo.privacyState.current
            }
        }
    }
}
