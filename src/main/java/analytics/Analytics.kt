package analytics

import android.content.Context
import android.os.Bundle
import androidx.room.DispatchFunctionCallback

import com.adjust.sdk.SwitchedFunction
import app.analytics.params.AdjustStateEnricher
import app.analytics.params.BundleEnricher
import app.analytics.params.ContextHolder
import app.analytics.params.DeviceInfoEnricher
import app.analytics.params.EventParamsEncoder
import app.analytics.params.UserIdEnricher
import androidx.room.SwitchedFunctionCallback
import app.config2.Services

import com.adjust.sdk.ActivityStateProviderImpl
import com.lorrafen.analytics.event.Event
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

import consent2.ConsentManager

import devicebundle.DeviceBundleMapper

import identification.SyncApi

import java.util.logging.Level

import logging.AppLogger

import revenue.AdRevenueEvent
import revenue.AdRevenueListener

/**
 * Where the program's events go: each gains the common params, then goes to each analytics
 * service (Firebase, Adjust, Facebook, the event server) that takes it.
 */
object Analytics : AdRevenueListener {

    internal val log = AppLogger("Analytics", "com.lorrafen.analytics")

    /** The same object, under the name some senders read. */
    val instance: Analytics
        get() = this

    private var userIds: UserIdEnricher? = null

    private var enrichers: List<BundleEnricher> = emptyList()

    private var adapters: List<AnalyticsAdapter> = emptyList()

    /**
     * Starts the analytics module; ModuleStarter calls it at launch, after the identification and
     * config modules. The params come from the user ids, Adjust's session state, the device, and
     * last the params optimizer, which packs what the others added. Each service takes events
     * while the consent module's analytics consent grants it.
     */
    internal fun start(context: Context, consentManager: ConsentManager) {
        val identification = SyncApi.get()
        val contextHolder = ContextHolder(context)
        val userIds = UserIdEnricher()
        identification.firebaseInstanceIdSource.subscribe { DispatchFunctionCallback(userIds, 4)(it) }
        val adapters = mapOf(
            FirebaseAnalyticsAdapter(contextHolder.ads) to AnalyticsData.FIREBASE,
            AdjustAnalyticsAdapter() to AnalyticsData.ADJUST,
            FacebookAnalyticsAdapter(contextHolder.ads) to null,
            EtsAnalyticsAdapter() to AnalyticsData.ETS
        )
        // Facebook is not on the consent's analytics list: its events are not held back by it
        consentManager.consentStates.subscribe { info ->
            adapters.forEach { (adapter, kind) -> kind?.let { adapter.isEnabled = info.consents[it] ?: false } }
        }
        this.enrichers = listOf(
            userIds,
            AdjustStateEnricher(consentManager, ActivityStateProviderImpl(logger = AppLogger("AdjustState", "com.lorrafen.analytics"))),
            DeviceInfoEnricher(DeviceBundleMapper(context), contextHolder),
            EventParamsEncoder(Services.get())
        )
        this.userIds = userIds
        this.adapters = adapters.keys.toList()
    }

    @JvmStatic
    fun send(event: Event) {
        if (log.enabled) {
            val targets = if (event.targets.isEmpty()) "" else " to ${event.targets.joinToString()}"
            log.logger.log(Level.INFO, "event ${describe(event)}$targets")
        }
        val userIds = userIds ?: return
        SwitchedFunctionCallback(userIds, 1)(SyncApi.get().euidProvider.getEuid())
        val enriched = Event(event.name, Bundle(event.params), event.targets, event.isImmediate)
        enrichers.forEach { it.enrich(enriched) }
        adapters.filter { it.accepts(enriched) }.forEach { SwitchedFunction(it, 2)(enriched) }
    }

    /** The same, under the name the ads' trackers call. */
    @JvmStatic
    fun sendEvent(event: Event) = send(event)

    /** Sends an ad's revenue as its event. */
    @JvmStatic
    fun sendRevenue(event: AdRevenueEvent) = send(event.toEvent())

    override fun onRevenue(event: AdRevenueEvent) = sendRevenue(event)

    /** The event's name and its params in key order. */
    internal fun describe(event: Event): String {
        @Suppress("DEPRECATION")
        val params = event.params.keySet().sorted().joinToString { "$it=${event.params.get(it)}" }
        return "${event.name} {$params}"
    }
}
