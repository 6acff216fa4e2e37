/*
 * Dispatches one of four handlers on an input, chosen by the type given at construction. Type 1
 * handles a successful sync response: it sends a "gdpr_consent_sent" analytics event, then
 * replaces stored GPP keys with those parsed from the response. Any parse error goes to a
 * GdprErrorHandler. Type 2 signals a consent change and echoes its Boolean input, other types
 * re-emit a tracked event rebuilt from its name and data, and type 0 hands the target and input to
 * s6_2.a.
 */
package consent.wiring2

import analyticslog.ConsentLoggerHolder
import com.lorrafen.analytics.event.AnalyticsEvent
import com.lorrafen.analytics.event.Event
import com.lorrafen.analytics.event.TrackedEvent
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.ogury.ad.internal.s6_2
import com.ogury.ad.internal.z7_2
import consent.analyticslist.AnalyticsStateMapper
import consent.gpp.GppHandler
import consent.sync.GdprErrorHandler
import consent.sync.SyncManager
import consent2.ConsentManagerImpl
import synclog.SyncLoggerHolder
import eventbus.EventBus
import java.util.logging.Level
import analytics.Analytics as EventSender

class SyncEventHandler(
    private val target: Any?,
    private val type: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (type) {
            0 -> {
                s6_2.a(this.target as s6_2, input as z7_2.e)
            }
            1 -> {
                val response = input as Map<*, *>
                val syncLogger = SyncLoggerHolder.LOGGER
                if (syncLogger.isEnabled) {
                    syncLogger.logger.log(Level.INFO, "[Sync] sync request success, response=$response")
                }
                val syncManager = this.target as SyncManager
                val analyticsLogger = syncManager.analyticsLogger
                val consentManager = syncManager.consentManager
                val stateInfo = consentManager.analyticsList.getStateInfo()
                val builder = Event.Builder("gdpr_consent_sent")
                analyticsLogger.commonInfo.addToEvent(builder)
                // Each entry of AnalyticsData.analyticsList is mapped through AnalyticsStateMapper
                // with the state info and joined with no separator, so the value is one string
                // built in list order.
                builder.put(
                    (AnalyticsData.analyticsList as Iterable<Any?>).joinToString(
                        separator = "",
                        transform = AnalyticsStateMapper(stateInfo, 3) as (Any?) -> CharSequence
                    ),
                    "consent_analytics_state"
                )
                EventSender.send(builder.build())
                val gpp = consentManager.gppHandler
                // Built up front but invoked only when GPP parsing fails.
                val errorHandler = GdprErrorHandler(syncManager, 1)
                // Drop previously stored GPP keys before writing the new ones
                val storedKeys = gpp.loadStoredKeys()
                // Clearing happens before parsing, so the old keys are removed even if the parse
                // below fails.
                if (storedKeys != null) {
                    gpp.clearStoredKeys(storedKeys)
                }
                // A missing or null entry becomes an empty string; present values are converted
                // with toString and trimmed.
                val gppString = response["IABGPP_HDR_GppString"]?.toString()?.trim() ?: ""
                val sectionIds = response["IABGPP_GppSID"]?.toString()?.trim() ?: ""
                val result = runCatching { GppHandler.parse(gppString, sectionIds) }
                // The raw response is saved and the parsed sections are written only on success,
                // with one flush after all writes.
                result.onSuccess { sections ->
                    gpp.storage.saveAll(response)
                    for (entry in (sections as Map<*, *>).entries) {
                        val key = entry.key as String
                        val value = entry.value as String
                        val mappedKey = (gpp.keyMapping as Map<*, *>)[key] as String?
                        if (mappedKey != null) {
                            gpp.writeString(mappedKey, value)
                        }
                        // Each section is always written under IABGPP_<key>_String, and also under
                        // its mapped key when keyMapping has one; for a key "a" with no mapping,
                        // only "IABGPP_a_String" is written.
                        gpp.writeString("IABGPP_${key}_String", value)
                    }
                    gpp.flush()
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    if (syncLogger.isEnabled) {
                        val message = error.message
                        syncLogger.logger.log(
                            Level.INFO,
                            "${gpp.logTag} Error processing GPP string: CODE: $message"
                        )
                    }
                    // The error is logged only when the sync logger is enabled, but it is always
                    // passed to the handler.
                    errorHandler.invoke(error)
                }
                Unit
            }
            2 -> {
                val value = input as Boolean
                (this.target as ConsentManagerImpl).consentChanges.onNext(Unit)
                value
            }
            else -> {
                val tracked = input as TrackedEvent
                val name = tracked.event.name
                val event = tracked.event
                val data = event.data
                val fixedEvent = AnalyticsEvent(name, data)
                val logger = ConsentLoggerHolder.LOGGER
                if (logger.isEnabled) {
                    logger.logger.log(
                        Level.FINE,
                        "fix ${event.name} timestamp: ${event.timestamp} -> ${fixedEvent.timestamp}"
                    )
                }
                val events = (this.target as EventBus).events
                val info = tracked.info
                events.onNext(TrackedEvent(fixedEvent, info))
                Unit
            }
        }
    }
}
