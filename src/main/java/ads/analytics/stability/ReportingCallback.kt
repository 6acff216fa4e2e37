/*
 * Packs eight unrelated handlers into one function object. The constructor's type picks the
 * handler, and target is cast to the class that handler works on, so a mismatched pair throws
 * ClassCastException. The handlers report force kills and config failures, read consent state,
 * build a consent snapshot for ads, gate analytics events, refresh a list adapter, log batch
 * session states, and recompute per-service analytics consent after the analytics list changes.
 * Only types 2, 3 and 4 return a meaningful value; the rest return Unit.
 */
package ads.analytics.stability

import adinfo.AdParamsFactory
import adsconfig.ConfigManager as AdsConfigManager
import analytics.AnalyticsAdapter
import analytics.Analytics as EventTracker
import consent.analytics.AnalyticsFilters
import android.app.ActivityManager
import android.util.Log
import anr.AnrInfo
import analytics.ets.EventBatchController as BatchController
import com.lorrafen.analytics.event.Event as AnalyticsEvent
import com.lorrafen.analytics.event.Event
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListStateInfo
import consent2.ConsentAdsInfo
import consent2.ConsentManagerImpl
import app.consent.flow.ConsentFlowController
import gdpr.GdprValue as ConsentState
import consentui.ItemListAdapter
import environment.ContextParams
import gdpr.AnalyticsListMigration
import migration.ConsentLog
import tracking.AnalyticsLog
import java.util.logging.Level

class ReportingCallback(
    private val target: Any?,
    private val type: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Types 0 to 6 map to one handler each; any other number, not only 7, runs the analytics
        // list migration.
        return when (type) {
            0 -> reportForceKill(value)
            1 -> reportConfigFailed(value)
            2 -> loadConsentState()
            3 -> createConsentAdsInfo()
            4 -> filterEvent(value)
            5 -> updateItems(value)
            6 -> logSessionState(value)
            else -> migrateAnalyticsList(value)
        }
    }

    /**
     * The AnrInfo argument is only cast and never read.
     */
    private fun reportForceKill(value: Any?) {
        value as AnrInfo
        val tracker = target as StabilityTrackerImpl
        val settings = tracker.settings
        // The flag is set here and read later by TaskDispatcher's crash report, which then sends
        // issue 1 and clears it.
        settings.setAnrPredetected(true)
        // Takes the impression of the first ad controller that is currently showing one. If there
        // is none, the event gets "no" under "type" instead of ad parameters.
        val adParams = tracker.adControllers
            .firstNotNullOfOrNull { it.showingImpression() }
            ?.let { AdParamsFactory.create(it) }
        val paramsProvider = tracker.paramsProvider
        val event = Event.Builder("ad_force_kill")
        paramsProvider.appParams.fillEvent(event)
        paramsProvider.sessionParams.fillEvent(event)
        if (adParams != null) {
            adParams.fillEvent(event)
        } else {
            event.putString("no", "type")
        }
        val deviceInfo = paramsProvider.deviceInfo
        ContextParams.from(deviceInfo.context).fillEvent(event)
        deviceInfo.runtimeParams().fillEvent(event)
        event.putInt(Thread.activeCount(), "thread_count")
        // getMyMemoryState fills the passed info for this process. Foreground or visible
        // importance counts as visible; any other importance reports false.
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appProcessInfo)
        val isInForeground = appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
            appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
        event.bundle.putBoolean("visible", isInForeground)
        event.putString("anr predetected", "issue")
        EventTracker.send(event.build())
    }

    /**
     * A throwable with a null message is reported with issue "unknown". This event goes through
     * the manager's own analytics instance rather than EventTracker.
     */
    private fun reportConfigFailed(value: Any?) {
        val error = value as Throwable
        val manager = target as AdsConfigManager
        val message = error.message
        val eventLogger = manager.eventLogger
        val event = Event.Builder("ad_config_failed")
        event.putString(message ?: "unknown", "issue")
        Event.Sender.send(event.build(), eventLogger.analytics)
    }

    /**
     * Reads the GDPR manager's state at call time and casts it; any other returned type throws.
     */
    private fun loadConsentState(): ConsentState {
        return (target as ConsentFlowController).consentManager.gdprManager.getState() as ConsentState
    }

    /**
     * Every field is read fresh on each call, so the result is a snapshot of the managers at that
     * moment.
     */
    private fun createConsentAdsInfo(): ConsentAdsInfo {
        val manager = target as ConsentManagerImpl
        val isEasyConsentAccepted = manager.easyConsentManager.isAccepted()
        val region = manager.regionManager.region
        val usPrivacyManager = manager.usPrivacyManager
        val isUsPrivacyApplies = usPrivacyManager.isApplies()
        val usPrivacyState = usPrivacyManager.getState()
        val usPrivacyString = usPrivacyManager.settings.usPrivacyString().get()
        val gdprManager = manager.gdprConsentManager
        val gdprConsent = gdprManager.getConsent()
        val isGdprApplies = gdprManager.isApplies()
        val gdprSettings = gdprManager.settings
        val tcString = gdprSettings.tcString().get()
        val acString = gdprSettings.getAcString()
        val consentVersion = gdprSettings.getConsentVersion()
        // A missing vendor list becomes an empty map rather than null.
        val vendors = gdprManager.vendorListData()?.vendors ?: emptyMap()
        val vendorConsents = gdprSettings.vendorConsents().get()
        val shouldWaitForConsent = manager.consentRequestManager.shouldWaitForConsent()
        // Arguments are positional, so their order must match ConsentAdsInfo's constructor;
        // isGdprApplies goes before gdprConsent here even though it is read after it.
        return ConsentAdsInfo(
            isEasyConsentAccepted, region, isUsPrivacyApplies, usPrivacyState, usPrivacyString,
            isGdprApplies, gdprConsent, tcString, acString, consentVersion, vendors, vendorConsents,
            shouldWaitForConsent
        )
    }

    /**
     * Passes an event only if the adapter's service id is among the event's services and the
     * adapter is enabled and not disabled. A missing service is always warned through Log.w, while
     * a blocked adapter is logged only when AnalyticsLog is enabled; both checks can log for the
     * same event.
     */
    private fun filterEvent(value: Any?): Boolean {
        val analyticsEvent = value as AnalyticsEvent
        val adapter = target as AnalyticsAdapter
        val isServiceEnabled = analyticsEvent.event.services.contains(adapter.service.id)
        val isAllowed = !adapter.isDisabled() && adapter.isEnabled
        val service = adapter.service
        if (!isServiceEnabled) {
            Log.w("AnalyticsDisabled", "$service: event disabled $analyticsEvent")
        }
        if (!isAllowed) {
            if (AnalyticsLog.isEnabled) {
                AnalyticsLog.logger.log(Level.WARNING, "$service: Skip event $analyticsEvent")
            }
        }
        return isAllowed && isServiceEnabled
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateItems(value: Any?) {
        val list = value as List<Nothing>
        val adapter = target as ItemListAdapter
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    private fun logSessionState(value: Any?) {
        val state = value as Int?
        val targetLogger = (target as BatchController).logger
        // The code is mapped only when logging is on: 101 to 104 get names, and any other code
        // logs as Not Implemented!
        if (targetLogger.isEnabled) {
            val stateMessage = when (state!!) {
                101 -> "Started"
                102 -> "May_stop"
                103 -> "Merged"
                104 -> "Stopped"
                else -> "Not Implemented!"
            }
            targetLogger.logger.log(Level.INFO, "[BATCH] New session state received: $stateMessage")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun migrateAnalyticsList(value: Any?) {
        val updatedAnalyticsList = value as List<AnalyticsData>
        val migration = target as AnalyticsListMigration
        val stateRepository = migration.stateRepository
        val currentConsentState = stateRepository.getState()
        val currentAnalyticsListState = stateRepository.getAnalyticsListStateInfo()
        val savedPurposes = migration.tcfRepository.getSnapshot()?.purposes
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(
                Level.CONFIG,
                "[ConsentMigrate] AnalyticsList change detected, state=$currentConsentState, analyticsListStateInfo=$currentAnalyticsListState, purposes=$savedPurposes, analyticsListStateInfo=$currentAnalyticsListState"
            )
        }
        val stateFactory = migration.stateFactory
        // Branches follow the ordinals of the GDPR consent state
        val updatedAnalyticsListState = if (savedPurposes == null) {
            when (currentConsentState.ordinal) {
                0 -> null
                1 -> stateFactory.fromList(updatedAnalyticsList)
                2 -> stateFactory.fromSets(
                    AnalyticsFilters.getPurposes(updatedAnalyticsList),
                    AnalyticsFilters.getLegIntPurposes(updatedAnalyticsList),
                    false
                )
                3 -> null
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            val purposesAnalyticsList = AnalyticsFilters.getPurposes(updatedAnalyticsList)
            val legIntPurposesAnalyticsList = AnalyticsFilters.getLegIntPurposes(updatedAnalyticsList)
            // Both maps cover every item of the new list; an item missing from the matching
            // filtered list is false in that map whatever the consent state.
            AnalyticsListStateInfo(
                updatedAnalyticsList.associateWith { analyticsData ->
                    if (analyticsData !in purposesAnalyticsList) {
                        false
                    } else {
                        when (currentConsentState.ordinal) {
                            0 -> false
                            1 -> true
                            2 -> false
                            // A service the user has rejected stays disabled
                            3 -> if (currentAnalyticsListState.purposes[analyticsData] == false) {
                                false
                            } else {
                                // For example, an item with purposes [1, 2] where the snapshot
                                // grants 1 but not 2 gives false. A missing earlier entry is
                                // treated like true here, and an empty purposes list gives true.
                                analyticsData.purposes.all { savedPurposes.get(it) }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                },
                updatedAnalyticsList.associateWith { analyticsData ->
                    if (analyticsData !in legIntPurposesAnalyticsList) {
                        false
                    } else {
                        when (currentConsentState.ordinal) {
                            0 -> false
                            1 -> true
                            2 -> false
                            // A service the user has rejected stays disabled
                            3 -> if (currentAnalyticsListState.legIntPurposes[analyticsData] == false) {
                                false
                            } else {
                                // Same rule as the purposes map, applied to the item's
                                // legitimate-interest purposes and its earlier legIntPurposes
                                // entry.
                                analyticsData.legIntPurposes.all { savedPurposes.get(it) }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            )
        }

        // Null arises only on the path without saved purposes, and it leaves the stored state
        // untouched.
        if (updatedAnalyticsListState != null) {
            stateRepository.update(currentConsentState, updatedAnalyticsListState)
        }
    }
}
