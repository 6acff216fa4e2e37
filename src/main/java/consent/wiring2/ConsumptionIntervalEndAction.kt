/*
 * Handles the end of a battery consumption interval, or for type 0 passes the target to d8_2.n.
 * The tracker's open interval is taken and cleared, and a closing snapshot is read from the
 * battery state provider. The two are combined into a BatteryConsumption. When that succeeds, an
 * "ad_battery_consumption" event is built with the tracker's common info and sent; otherwise, when
 * logging is enabled, a severe line notes the missing data.
 */
package consent.wiring2

import android.os.BatteryManager
import battery.BatteryConsumption
import battery.BatterySnapshot
import battery.BatteryTracker
import com.lorrafen.analytics.event.Event
import com.ogury.ad.internal.d8_2
import consumption.ConsumptionModule
import java.util.logging.Level
import timing.TimeStep
import timing.TimeSteps
import analytics.Analytics as EventSender

class ConsumptionIntervalEndAction(
    private val target: Any?,
    private val type: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.type) {
            0 -> {
                d8_2.n(this.target as d8_2)
            }
            else -> {
                val logger = ConsumptionModule.LOGGER
                if (logger.isEnabled) {
                    logger.logger.log(Level.INFO, "[Consumption] On interval end")
                }
                val tracker = this.target as BatteryTracker
                val interval = tracker.interval
                var consumption: BatteryConsumption? = null
                // The interval is cleared before it is checked, so a second call without a new
                // start takes the force-end branch and sends nothing.
                tracker.interval = null
                if (interval == null) {
                    if (logger.isEnabled) {
                        logger.logger.log(
                            Level.WARNING,
                            "[Consumption] onIntervalEnd, interval not started, force end"
                        )
                    }
                } else {
                    // The end snapshot is stamped with the wall clock time of this call.
                    val state = tracker.batteryStateProvider.getBatteryState()
                    val end = BatterySnapshot(
                        state.level,
                        state.health,
                        state.temperature,
                        System.currentTimeMillis()
                    )
                    val start = interval.start
                    // An interval without a start snapshot yields no consumption, which is
                    // reported below the same way as a missing interval.
                    if (start != null) {
                        consumption = BatteryConsumption(
                            interval.foregroundStart,
                            interval.duration,
                            start,
                            end,
                            interval.isCharging
                        )
                    }
                }
                if (consumption != null) {
                    val builder = Event.Builder("ad_battery_consumption")
                    tracker.eventLogger.commonInfo.addToEvent(builder)
                    val step = TimeStep.STEP_1S
                    // Durations go out as counts of one-second steps computed by TimeSteps; the
                    // foreground length runs from foregroundStart to the end snapshot's timestamp.
                    builder.put(TimeSteps.toSteps(consumption.duration, step), "time_1s")
                    val end = consumption.end
                    builder.put(
                        TimeSteps.between(consumption.foregroundStart, end.timestamp, step),
                        "foreground_length_1s"
                    )
                    val start = consumption.start
                    builder.putInt(start.level, "battery_level_start")
                    builder.putInt(end.level, "battery_level_end")
                    // Temperatures are written as floats directly on the bundle, unlike the level
                    // fields, which go through putInt.
                    builder.bundle.putFloat("battery_temperature_start", start.temperature)
                    builder.bundle.putFloat("battery_temperature_end", end.temperature)
                    // Only the five listed BatteryManager health constants get a name; every other
                    // code, including unspecified, is sent as "unknown".
                    builder.put(
                        when (end.health) {
                            BatteryManager.BATTERY_HEALTH_GOOD -> "good"
                            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "overheat"
                            BatteryManager.BATTERY_HEALTH_DEAD -> "dead"
                            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "over_voltage"
                            BatteryManager.BATTERY_HEALTH_COLD -> "cold"
                            else -> "unknown"
                        },
                        "battery_health"
                    )
                    builder.putInt(if (consumption.isCharging) 1 else 0, "charger")
                    EventSender.send(builder.build())
                } else {
                    if (logger.isEnabled) {
                        logger.logger.log(
                            Level.SEVERE,
                            "[Consumption] Can't send battery consumption, data is missing"
                        )
                    }
                }
                // This branch returns Unit whether or not an event was sent.
                Unit
            }
        }
    }
}
