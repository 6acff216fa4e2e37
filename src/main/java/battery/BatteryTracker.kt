package battery

import app.config2.ConfigMapper
import app.config2.ConfigService
import app.coroutines.AppScope

import config.dto.ConfigDto

import consent.wiring2.ConsumptionIntervalEndAction

import eventinfo.EventContributor

import time.TimeProvider

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import lifecycleapi.LifecycleManager


import secondaryparams.SecondaryEventParams


/**
 * Measures the battery over each interval that the app spends in the foreground while the config's
 * `battery` section has it on: the interval starts when both hold, with the battery as Android
 * reports it, and ends when either stops, with ad_battery_consumption (ConsumptionIntervalEndAction).
 */
internal class BatteryTracker(
    private val timeProvider: TimeProvider,
    settings: LifecycleManager,
    configService: ConfigService,
    private val store: BatteryStore,
    batteryReader: BatteryReader
) {

    /** An open interval: begun at [startedAt] in a foreground begun at [foregroundStart]; [duration] is set at its end. */
    data class Interval(
        val foregroundStart: Long,
        val startedAt: Long,
        val start: BatterySnapshot?,
        val isCharging: Boolean,
        val duration: Long = 0
    )

    class EventLogger(val commonInfo: EventContributor)

    val batteryStateProvider = batteryReader

    val eventLogger = EventLogger(SecondaryEventParams(settings.sessionTracker()))

    /** The open interval, kept in the battery store. */
    var interval: Interval?
        get() = store.interval
        set(value) {
            store.interval = value
        }

    private var foregroundStart = 0L

    init {
        val foreground = settings.applicationTracker().isBackground(true)
            .onEach { if (it == 101) foregroundStart = timeProvider.now() }
        combine(configService.requestConfig(Enabled), foreground) { enabled, state -> enabled && state == 101 }
            .distinctUntilChanged()
            // The state at launch (the background, before any activity) ends no interval.
            .drop(1)
            .onEach { measuring -> if (measuring) startInterval() else if (interval != null) endInterval() }
            .launchIn(AppScope.scope)
    }

    private fun startInterval() {
        val now = timeProvider.now()
        val state = batteryStateProvider.getBatteryState()
        val start = if (state.level < 0) null else BatterySnapshot(state.level, state.health, state.temperature, now)
        interval = Interval(foregroundStart, now, start, state.isCharging)
    }

    private fun endInterval() {
        interval?.let { interval = it.copy(duration = timeProvider.now() - it.startedAt) }
        ConsumptionIntervalEndAction(this, 1).invoke()
    }

    private object Enabled : ConfigMapper<Boolean> {
        override fun map(config: ConfigDto?): Boolean = config?.battery?.enabled ?: false
    }
}
